/*
 * Static helpers used across the app: a deep copy by serialization, button dimming, calendar and
 * elapsed-time arithmetic, number extraction from text, and sizing a ListView to fit its items.
 * The methods are independent except for one link: getElapsedSince passes System.nanoTime to
 * getElapsedBetweenNanos as the end point, so its start must also come from System.nanoTime.
 */
package app.ids2;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Button;
import android.widget.ListView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    private static final Random random = new Random();
    private static final Map<String, String> cache = new HashMap<>();

    /**
     * Copies by writing the object through Java serialization into a byte array and reading it
     * back, so the whole object graph must be Serializable. A NotSerializableException is an
     * IOException, so it is logged and gives null, as does a class missing on read.
     */
    public static Object deepCopy(Object object) {
        try {
            ByteArrayOutputStream bAos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bAos);
            oos.writeObject(object);
            oos.flush();
            oos.close();
            bAos.close();
            byte[] byteData = bAos.toByteArray();
            ByteArrayInputStream bais = new ByteArrayInputStream(
                    byteData);

            return new ObjectInputStream(bais).readObject();
        } catch (IOException | ClassNotFoundException e) {
            Log.e("FailedDeepCopy", e.toString());
        }

        return null;
    }

    /**
     * A null button is ignored; otherwise it is dimmed to 35% opacity as a visual cue alongside
     * being disabled.
     */
    public static void disableButton(Button button) {
        if (button != null) {
            button.setAlpha(0.35f);
            button.setEnabled(false);
        }
    }

    /**
     * Returns local midnight seven days ago in epoch milliseconds: day, month and year are copied,
     * clear wipes every field including the time of day, and the date is rebuilt before stepping
     * back.
     */
    public static Long getWeekAgoMillis() {
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());

        int currentDay = cal.get(Calendar.DAY_OF_MONTH);
        int currentMonth = cal.get(Calendar.MONTH);
        int currentYear = cal.get(Calendar.YEAR);

        // Reset the time
        cal.clear();
        cal.set(currentYear, currentMonth, currentDay);

        // Back up a week
        cal.add(Calendar.DATE, -7);
        return cal.getTime().getTime();
    }

    public static Date getCurrentDate() {
        return Calendar.getInstance().getTime();
    }

    public static Long getCurrentMillis() {
        return Calendar.getInstance().getTime().getTime();
    }

    public static Integer getElapsedSince(Long start, TimeUnit toUnit) {
        return getElapsedBetweenNanos(start, System.nanoTime(), toUnit);
    }

    /**
     * Converts end minus start into SECONDS or MILLISECONDS, truncating (start 0, end 2500 gives 2
     * seconds); any other unit returns the raw difference, and a null bound gives 0.
     */
    public static Integer getElapsedBetweenMillis(Long start, Long end, TimeUnit toUnit) {
        if (start != null && end != null) {
            long elapsed = end - start;

            switch (toUnit) {
                case SECONDS:
                    return (int)TimeUnit.MILLISECONDS.toSeconds(elapsed);
                case MILLISECONDS:
                    return (int)TimeUnit.MILLISECONDS.toMillis(elapsed);
                default:
                    break;
            }

            return (int)elapsed;
        }

        return 0;
    }

    /**
     * Same rules for nanosecond bounds: 2,500,000,000 ns elapsed gives 2 for SECONDS and 2500 for
     * MILLISECONDS.
     */
    public static Integer getElapsedBetweenNanos(Long start, Long end, TimeUnit toUnit) {
        if (start != null && end != null) {
            long elapsed = end - start;

            switch (toUnit) {
                case SECONDS:
                    return (int)TimeUnit.NANOSECONDS.toSeconds(elapsed);
                case MILLISECONDS:
                    return (int)TimeUnit.NANOSECONDS.toMillis(elapsed);
                default:
                    break;
            }

            return (int)elapsed;
        }

        return 0;
    }

    /**
     * The regex must match the whole string: non-digits, then digits and hyphens running to the
     * end, so "Room 42" yields "42" while "12B" or "abc" yields the empty string.
     */
    public static String extractNumber(String str)
    {
        String regex = "([\\D]*)([-\\d]+)";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(str);
        if(m.matches())
        {
            return m.group(2);
        }
        return "";
    }


    /**** Method for Setting the Height of the ListView dynamically ****
     **** so that all of its items are shown ****/
    public static void setListViewHeight(ListView listView) {
        Adapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        // Each item is built fresh and measured with an unspecified spec, so it reports its
        // natural height; dividers sit only between items, hence count minus one, e.g. three 100px
        // rows with a 2px divider give 304.
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }
}
