// Stands in for the member API server: small JSON helpers shared by the stand-in's routes.
package memberapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;
import java.util.function.Predicate;

/** Lenient readers: a request field is found under its name without regard to case. */
final class Json {

    private Json() {
    }

    static JsonElement field(JsonObject o, String name) {
        if (o == null) return null;
        for (Map.Entry<String, JsonElement> e : o.entrySet())
            if (e.getKey().equalsIgnoreCase(name) && !e.getValue().isJsonNull()) return e.getValue();
        return null;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = field(o, name);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static Integer integer(JsonObject o, String name) {
        JsonElement e = field(o, name);
        try {
            return e == null || !e.isJsonPrimitive() ? null : (int) Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            throw new MemberApiServer.ApiError(400, "Field " + name + " is not a number");
        }
    }

    static Double number(JsonObject o, String name) {
        JsonElement e = field(o, name);
        try {
            return e == null || !e.isJsonPrimitive() ? null : Double.parseDouble(e.getAsString());
        } catch (NumberFormatException ex) {
            throw new MemberApiServer.ApiError(400, "Field " + name + " is not a number");
        }
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    static String required(JsonObject o, String name) {
        String s = str(o, name);
        if (blank(s)) throw new MemberApiServer.ApiError(400, "Field " + name + " is required");
        return s.trim();
    }

    static JsonObject find(JsonArray a, Predicate<JsonObject> test) {
        if (a == null) return null;
        for (JsonElement e : a)
            if (e.isJsonObject() && test.test(e.getAsJsonObject())) return e.getAsJsonObject();
        return null;
    }

    /** The object whose key holds value (compared as text), or 404. */
    static JsonObject byKey(JsonArray a, String key, String value, String what) {
        JsonObject o = find(a, x -> x.has(key) && !x.get(key).isJsonNull() && x.get(key).getAsString().equals(value));
        if (o == null) throw new MemberApiServer.ApiError(404, what + " " + value + " not found");
        return o;
    }

    static boolean remove(JsonArray a, JsonObject o) {
        for (int i = 0; i < a.size(); i++)
            if (a.get(i) == o) {
                a.remove(i);
                return true;
            }
        return false;
    }

    static boolean contains(String haystack, String needle) {
        return haystack != null && haystack.toLowerCase().contains(needle.toLowerCase());
    }

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            String k = (String) keyValues[i];
            if (v == null) o.add(k, null);
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }
}
