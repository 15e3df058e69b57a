/*
 * Turns a Retrofit HTTP failure into display text by parsing the error body as JSON with Gson and
 * keeping only string values.
 */
package app.errors;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;

public class ErrorMessages {

    /**
     * Reads the messages the server put in an HTTP error body: a JSON string, or a JSON array of
     * strings joined one per line. Returns null for other errors and for bodies of any other
     * shape, so the caller falls back to its generic error text.
     */
    public static String extractMessages(Throwable error) {
        if (!(error instanceof HttpException)) {
            return null;
        }
        Response<?> response = ((HttpException) error).response();
        // Both response() and its error body can be null, and either case ends in null.
        ResponseBody body = response == null ? null : response.errorBody();
        if (body == null) {
            return null;
        }
        try {
            // string() reads the whole body. A parse failure throws a RuntimeException, which is
            // caught below.
            JsonElement json = JsonParser.parseString(body.string());
            if (json.isJsonPrimitive() && json.getAsJsonPrimitive().isString()) {
                return json.getAsString();
            }
            if (json.isJsonArray()) {
                List<String> messages = new ArrayList<>();
                for (JsonElement element : json.getAsJsonArray()) {
                    if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()) {
                        messages.add(element.getAsString());
                    }
                }
                // Example: ["Invalid date", 5, "Missing receipt"] gives two lines because
                // non-strings are skipped; an array with no strings gives null.
                return messages.isEmpty() ? null : String.join("\n", messages);
            }
        } catch (IOException | RuntimeException e) {
            return null;
        }
        // Objects, numbers, booleans and JSON null end here.
        return null;
    }
}
