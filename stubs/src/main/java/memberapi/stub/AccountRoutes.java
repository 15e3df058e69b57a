// Stands in for the member API server: sign-in, tokens, settings, toggles, terms, devices,
// verification, preferences, feedback and inquiries.
package memberapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import static memberapi.stub.Json.obj;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(MemberApiServer s, MemberStore st) {
        // AccountApi and SettingsApi go through the client without a bearer token.
        s.route("POST", "api/v7/account/login", false, req -> {
            JsonObject body = req.json();
            String username = Json.str(body, "username");
            String password = Json.str(body, "password");
            if (Json.blank(username) || Json.blank(password)) throw new MemberApiServer.ApiError(400, "username and password are required");
            JsonObject account = Json.find(st.array("accounts"), a -> a.get("username").getAsString().equalsIgnoreCase(username.trim()));
            if (account != null && !"Active".equals(account.get("state").getAsString()))
                throw refused(account.get("state").getAsString());
            if (account == null || !account.get("password").getAsString().equals(password)) {
                if (account != null && st.failedLogin(account.get("username").getAsString()) >= st.data().get("maxFailedLogins").getAsInt())
                    account.addProperty("state", "AccountLocked");
                throw new MemberApiServer.ApiError(401, "The user name or password is incorrect");
            }
            st.clearFailedLogins(account.get("username").getAsString());
            account.addProperty("lastDeviceName", Json.str(body, "device_name"));
            return user(st.issueTokens(account.get("username").getAsString()));
        });
        s.route("POST", "api/v7/account/updateTokens", false, req -> {
            JsonObject body = req.json();
            String username = st.redeemRefreshToken(Json.str(body, "refresh_token"));
            return user(st.issueTokens(username));
        });
        s.route("GET", "api/v7/settings/minimumVersion", false, req -> {
            JsonObject versions = st.object("minimumVersion");
            String platform = req.q("platform");
            JsonElement v = platform == null ? null : versions.get(platform.toLowerCase());
            return v != null ? v : versions.get("default");
        });

        s.route("GET", "api/v7/featureToggles", true, req -> st.get("featureToggles"));

        s.route("GET", "api/v7/terms/current-version", true, req -> st.get("terms").getAsJsonObject().get("current"));
        s.route("GET", "api/v7/terms/{drasalorId}/last-accepted-version", true, req -> {
            String id = ownId(st, req.param("drasalorId"));
            JsonObject accepted = st.object("terms").getAsJsonObject("accepted");
            return obj("drasalorId", id, "lastVersionTermsAccepted", accepted.has(id) ? accepted.get(id).getAsInt() : 0);
        });
        s.route("POST", "api/v7/terms/{drasalorId}/save-accepted-version", true, req -> {
            String id = ownId(st, req.param("drasalorId"));
            Integer version = Json.integer(req.json(), "lastVersionTermsAccepted");
            int current = st.object("terms").getAsJsonObject("current").get("versionNumber").getAsInt();
            if (version == null || version < 1 || version > current) throw new MemberApiServer.ApiError(400, "Unknown terms version");
            st.object("terms").getAsJsonObject("accepted").addProperty(id, version);
            return obj("drasalorId", id, "lastVersionTermsAccepted", version);
        });

        s.route("PUT", "api/v7/notification/registerorupdate", true, req -> {
            JsonObject body = req.json();
            String installationId = Json.required(body, "installationId");
            String platform = Json.required(body, "platform");
            JsonArray devices = st.array("devices");
            JsonObject device = Json.find(devices, d -> d.get("installationId").getAsString().equals(installationId));
            if (device == null) {
                device = new JsonObject();
                devices.add(device);
            }
            JsonElement tags = Json.field(body, "tags");
            device.addProperty("installationId", installationId);
            device.addProperty("platform", platform);
            device.addProperty("pushChannel", Json.str(body, "pushChannel"));
            device.add("tags", tags != null && tags.isJsonArray() ? tags : new JsonArray());
            device.addProperty("drasalorId", st.memberId());
            device.addProperty("updatedDateTimeUtc", MemberStore.now());
            return obj("installationId", installationId, "platform", platform,
                    "pushChannel", device.get("pushChannel"), "tags", device.get("tags"));
        });
        s.route("DELETE", "api/v7/notification/register/{id}", true, req -> {
            JsonObject device = Json.byKey(st.array("devices"), "installationId", req.param("id"), "Installation");
            Json.remove(st.array("devices"), device);
            return new JsonObject();
        });

        s.route("GET", "api/v7/personalInfoVerification/status", true, req -> {
            JsonObject v = st.object("verification");
            Date due = MemberStore.parseDate(v.get("dueDate").getAsString());
            // The profile screen reads lastCompleted as yyyy-MM-dd'T'HH:mm:ss.SSS, without a zone.
            Date last = v.get("lastCompleted").isJsonNull() ? null : MemberStore.parseDate(v.get("lastCompleted").getAsString());
            java.text.SimpleDateFormat lastFormat = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", java.util.Locale.ENGLISH);
            lastFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return obj("dueDate", v.get("dueDate"), "isDue", due != null && !due.after(new Date()),
                    "lastCompleted", last == null ? null : lastFormat.format(last));
        });
        s.route("POST", "api/v7/personalInfoVerification/completed", true, req -> {
            JsonObject v = st.object("verification");
            Calendar next = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            v.addProperty("lastCompleted", MemberStore.now());
            next.add(Calendar.YEAR, 1);
            v.addProperty("dueDate", MemberStore.formatDate(next.getTime()));
            v.addProperty("dismissedCount", 0);
            return null;
        });
        s.route("POST", "api/v7/personalInfoVerification/dismissedCount", true, req -> {
            Integer value = req.qInt("value");
            if (value == null || value < 0) throw new MemberApiServer.ApiError(400, "value must be zero or more");
            st.object("verification").addProperty("dismissedCount", value);
            return null;
        });
        s.route("GET", "api/v7/personalInfoVerification/dismissedCount", true,
                req -> st.object("verification").get("dismissedCount"));

        s.route("GET", "api/v7/preference/", true, req -> st.get("preferences"));
        s.route("GET", "api/v7/preference/validatetaxdate", true, req -> {
            // Paper or online T4A choices are accepted until the deadline (month-day) of each year.
            String[] md = st.data().get("taxSlipPreferenceDeadline").getAsString().split("-");
            Calendar now = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            int today = (now.get(Calendar.MONTH) + 1) * 100 + now.get(Calendar.DAY_OF_MONTH);
            return new JsonPrimitive(today <= Integer.parseInt(md[0]) * 100 + Integer.parseInt(md[1]));
        });
        s.route("POST", "api/v7/preference", true, req -> {
            String name = req.q("preferenceName");
            String enabled = req.q("isEnabled");
            if (Json.blank(name) || !("true".equals(enabled) || "false".equals(enabled)))
                throw new MemberApiServer.ApiError(400, "preferenceName and isEnabled are required");
            JsonArray prefs = st.array("preferences");
            JsonObject pref = Json.find(prefs, p -> p.get("memberPreferenceName").getAsString().equals(name));
            if (pref == null) {
                pref = obj("drasalorId", st.memberId(), "memberPreferenceName", name);
                prefs.add(pref);
            }
            pref.addProperty("isEnabled", Boolean.parseBoolean(enabled));
            pref.addProperty("lastUpdatedDateTimeUtc", MemberStore.now());
            return pref.deepCopy();
        });

        s.route("POST", "api/v7/feedback", true, req -> {
            JsonObject body = req.json();
            Integer rating = Json.integer(body, "rating");
            // Feedback allows no rating (0) when there is a comment.
            if (rating == null || rating < 0 || rating > 10) throw new MemberApiServer.ApiError(400, "rating must be 0 to 10");
            JsonArray feedback = st.array("feedback");
            int id = feedback.size() + 1;
            feedback.add(obj("id", id, "rating", rating, "comments", Json.str(body, "comments"),
                    "drasalorId", st.memberId(), "createdDateTimeUtc", MemberStore.now()));
            return new JsonPrimitive(id);
        });
        s.route("POST", "api/v7/inquiries", true, req -> {
            JsonObject body = req.json();
            String subject = Json.required(body, "subject");
            String message = Json.required(body, "message");
            boolean known = false;
            for (JsonElement e : st.object("contactInfo").getAsJsonArray("contactUsSubjects"))
                known |= e.getAsString().equals(subject);
            if (!known) throw new MemberApiServer.ApiError(400, "Unknown subject");
            JsonArray inquiries = st.array("inquiries");
            inquiries.add(obj("id", inquiries.size() + 1, "subject", subject, "message", message,
                    "preferredContactMethod", Json.str(body, "preferredContactMethod"),
                    "drasalorId", st.memberId(), "createdDateTimeUtc", MemberStore.now()));
            return new JsonObject();
        });
    }

    /** The User the app reads after login and token renewal (access_token, refresh_token, expires_in). */
    private static JsonObject user(Object[] tokens) {
        return obj("access_token", tokens[0], "refresh_token", tokens[1], "expires_in", tokens[2]);
    }

    /** 403 with the account state in refreshToken, as LoginPresenter2 reads it through AuthToken. */
    private static MemberApiServer.ApiError refused(String state) {
        return new MemberApiServer.ApiError(403, state, obj("token", null, "expiration", null, "refreshToken", state));
    }

    /** Only the signed-in member's own id; anyone else's is refused. */
    private static String ownId(MemberStore st, String id) {
        if (id == null || !id.trim().equals(st.memberId())) throw new MemberApiServer.ApiError(403, "Not your record");
        return id.trim();
    }
}
