/*
 * Small list helpers driven by RxJava Function callbacks, whose apply may throw, which is why each
 * method taking a callback declares Throwable. None of them alters the input list; results are new
 * ArrayLists except nullToEmpty, which hands back its argument when it is non-null.
 */
package app.ids2;

import io.reactivex.rxjava3.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {
    /**
     * Filters the whole list first, so the predicate runs on every element even after a match.
     */
    public static <T> Boolean anyMatch(List<T> list, Function<T, Boolean> pred) throws Throwable {
        return filter(list, pred).size() > 0;
    }
    /**
     * Keeps the first occurrence of each value by equals, in input order; e.g. [a, b, a] gives [a,
     * b].
     */
    public static <T> List<T> distinct (List<T> list){
        List<T> output = new ArrayList<T>();
        for(T element : list){
            if(!output.contains(element)){
                output.add(element);
            }
        }
        return output;
    }

    public static <T> T findFirst(List<T> list, Function<T, Boolean> pred) throws Throwable {
        for (T el : list){
            if (pred.apply(el)) {
                return el;
            }
        }

        return null;
    }

    public static <T> List<T> nullToEmpty(List<T> list){
        return list == null ? new ArrayList<T>() : list;
    }

    public static <T, K> List<K> mapAll(List<T> list, Function<T, K> map) throws Throwable {
        List<K> output = new ArrayList<K>();
        for(T element : list){
            output.add(map.apply(element));
        }
        return output;
    }

    /**
     * Throws both when nothing matches and when two or more do; only an exactly single match is
     * returned.
     */
    public static <T> T findOnly(List<T> list, Function<T, Boolean> pred) throws Throwable {
        List<T> tempList = new ArrayList<T>();
        for(T element : list){
            if(pred.apply(element)){
                tempList.add(element);
            }
        }
        if(tempList.size() != 1){
            throw new Throwable("Array contains more than one element");
        }

        T output = tempList.get(0);

        return output;
    }

    public static <T> List<T> filter(List<T> list, Function<T, Boolean> pred) throws Throwable {
        List<T> output = new ArrayList<T>();
        for(T element : list){
            if(pred.apply(element)){
                output.add(element);
            }
        }
        return output;
    }

}
