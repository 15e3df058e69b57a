// Stands in for the member API server's data: the in-memory state of the stand-in server,
// loaded from seed.json at start, with the tokens it has issued.
package memberapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server's state. Top-level keys are those of seed.json ("claims", "profile", "person",
 * "family", "preferences", "devices", "inquiries", "feedback" ...); {@link #get(String)} hands out
 * a copy, so tests read what was recorded without changing it.
 */
public class MemberStore {

    private static final Pattern RELATIVE = Pattern.compile("@now([+-]\\d+)d(:date)?");
    private static final Pattern BUILD_NUMBER = Pattern.compile("buildnumber=\\((\\d+)\\)");

    private final JsonObject data;
    private final Map<String, Object[]> accessTokens = new HashMap<>();
    private final Map<String, Object[]> refreshTokens = new HashMap<>();
    private final Map<String, Integer> failedLogins = new HashMap<>();
    private final Map<String, byte[]> attachmentContent = new HashMap<>();
    private final Map<String, String> attachmentType = new HashMap<>();
    private int nextNumber = 700000;

    private MemberStore(JsonObject data) {
        this.data = data;
    }

    static MemberStore fromSeed() throws IOException {
        try (InputStream in = MemberStore.class.getResourceAsStream("/memberapi/stub/seed.json")) {
            if (in == null) throw new IOException("memberapi/stub/seed.json is not on the class path");
            JsonObject seed = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            resolveDates(seed);
            MemberStore store = new MemberStore(seed);
            // Seeded attachment files travel in the seed as base64; they are kept beside the records.
            for (JsonElement c : seed.getAsJsonArray("claims"))
                for (JsonElement a : c.getAsJsonObject().getAsJsonArray("attachments")) {
                    JsonObject att = a.getAsJsonObject();
                    JsonElement content = att.remove("contentBase64");
                    if (content != null)
                        store.putAttachment(att.get("referenceId").getAsString(), att.get("fileType").getAsString(),
                                java.util.Base64.getDecoder().decode(content.getAsString()));
                }
            return store;
        }
    }

    /**
     * The seed writes dates relative to the start, "@now-30d" or "@now+365d", so claims stay
     * recent, notices current and the over-age dependant over age whenever the server runs.
     */
    private static void resolveDates(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : e.getAsJsonObject().entrySet()) {
                JsonElement v = entry.getValue();
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && RELATIVE.matcher(v.getAsString()).matches())
                    entry.setValue(new com.google.gson.JsonPrimitive(relative(v.getAsString())));
                else resolveDates(v);
            }
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) {
                JsonElement v = a.get(i);
                if (v.isJsonPrimitive() && v.getAsJsonPrimitive().isString() && RELATIVE.matcher(v.getAsString()).matches())
                    a.set(i, new com.google.gson.JsonPrimitive(relative(v.getAsString())));
                else resolveDates(v);
            }
        }
    }

    private static String relative(String s) {
        Matcher m = RELATIVE.matcher(s);
        m.matches();
        java.util.Calendar c = java.util.Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.add(java.util.Calendar.DAY_OF_MONTH, Integer.parseInt(m.group(1)));
        String full = formatDate(c.getTime());
        return m.group(2) != null ? full.substring(0, 10) : full;
    }

    // ---- read-only view for tests ----

    /** A copy of one top-level collection, or null when there is none. */
    public synchronized JsonElement get(String key) {
        JsonElement e = data.get(key);
        return e == null ? null : e.deepCopy();
    }

    /** Replaces one top-level entry with a copy of the value, so a test can change what the server answers. */
    public synchronized void put(String key, JsonElement value) {
        data.add(key, value.deepCopy());
    }

    /** The member whose data the seed holds. */
    public synchronized String seededUserName() {
        return member().get("username").getAsString();
    }

    /** The member's current password (it changes when the app updates it). */
    public synchronized String seededPassword() {
        return member().get("password").getAsString();
    }

    /** The bytes uploaded for an attachment id, or null. */
    public synchronized byte[] attachmentContent(String attachmentId) {
        byte[] b = attachmentContent.get(attachmentId);
        return b == null ? null : b.clone();
    }

    /** How many access tokens are valid now. */
    public synchronized int validAccessTokenCount() {
        accessTokens.values().removeIf(t -> (Long) t[1] < System.currentTimeMillis());
        return accessTokens.size();
    }

    // ---- used by the routes (always under the store's lock) ----

    JsonObject data() {
        return data;
    }

    JsonArray array(String key) {
        return data.getAsJsonArray(key);
    }

    JsonObject object(String key) {
        return data.getAsJsonObject(key);
    }

    JsonObject member() {
        return data.getAsJsonArray("accounts").get(0).getAsJsonObject();
    }

    String memberId() {
        return member().get("drasalorId").getAsString();
    }

    String newNumber() {
        return String.valueOf(nextNumber++);
    }

    int failedLogin(String username) {
        int n = failedLogins.getOrDefault(username, 0) + 1;
        failedLogins.put(username, n);
        return n;
    }

    void clearFailedLogins(String username) {
        failedLogins.remove(username);
    }

    /** Issues access and refresh tokens; returns {accessToken, refreshToken, lifetimeSeconds}. */
    Object[] issueTokens(String username) {
        int lifetime = data.get("tokenLifetimeSeconds").getAsInt();
        String access = UUID.randomUUID().toString().replace("-", "");
        String refresh = UUID.randomUUID().toString().replace("-", "");
        long now = System.currentTimeMillis();
        accessTokens.put(access, new Object[]{username, now + lifetime * 1000L});
        refreshTokens.put(refresh, new Object[]{username, now + 30L * 24 * 3600 * 1000});
        return new Object[]{access, refresh, lifetime};
    }

    /** The user a refresh token belongs to; the token is used up. 401 when unknown or expired. */
    String redeemRefreshToken(String refresh) {
        Object[] t = refresh == null ? null : refreshTokens.remove(refresh);
        if (t == null || (Long) t[1] < System.currentTimeMillis())
            throw new MemberApiServer.ApiError(401, "Refresh token is not valid");
        return (String) t[0];
    }

    String userForAccessToken(String access) {
        Object[] t = accessTokens.get(access);
        if (t == null || (Long) t[1] < System.currentTimeMillis())
            throw new MemberApiServer.ApiError(401, "Access token is not valid");
        return (String) t[0];
    }

    /** Checked on every call but the version call: Client-Info is required; an app build below the seed's minimum gets 426. */
    void checkClient(String clientInfo) {
        if (clientInfo == null || clientInfo.isEmpty()) throw new MemberApiServer.ApiError(400, "Client-Info header is required");
        Matcher m = BUILD_NUMBER.matcher(clientInfo);
        int minimum = data.get("minimumBuildNumber").getAsInt();
        if (m.find() && Integer.parseInt(m.group(1)) < minimum) throw new MemberApiServer.ApiError(426, "This app version is no longer supported");
        JsonElement maintenance = data.get("maintenance");
        if (maintenance != null && maintenance.isJsonObject()) {
            JsonObject mt = maintenance.getAsJsonObject();
            Date until = parseDate(mt.get("until").getAsString());
            if (until != null && until.after(new Date())) {
                // Read by LoginPresenter2 as an AuthToken: token is the message, expiration the end.
                JsonObject body = new JsonObject();
                body.add("token", mt.get("message"));
                body.add("expiration", mt.get("until"));
                throw new MemberApiServer.ApiError(503, "Under maintenance", body);
            }
        }
    }

    void putAttachment(String id, String contentType, byte[] bytes) {
        attachmentContent.put(id, bytes);
        attachmentType.put(id, contentType);
    }

    String attachmentType(String id) {
        return attachmentType.get(id);
    }

    void removeAttachment(String id) {
        attachmentContent.remove(id);
        attachmentType.remove(id);
    }

    // ---- dates: the app reads yyyy-MM-dd'T'HH:mm:ss'Z' and sends yyyy-MM-dd'T'HH:mm:ssZ ----

    static String formatDate(Date date) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ENGLISH);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(date);
    }

    static String now() {
        return formatDate(new Date());
    }

    /** Parses the forms the app sends and the seed holds; null for null, blank or unreadable. */
    static Date parseDate(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String[] patterns = {"yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd'T'HH:mm:ssXXX",
                "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd"};
        for (String p : patterns) {
            SimpleDateFormat f = new SimpleDateFormat(p, Locale.ENGLISH);
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            f.setLenient(false);
            java.text.ParsePosition pos = new java.text.ParsePosition(0);
            Date d = f.parse(s.trim(), pos);
            if (d != null && pos.getIndex() == s.trim().length()) return d;
        }
        return null;
    }
}
