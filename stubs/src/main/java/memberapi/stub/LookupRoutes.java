// Stands in for the member API server: drug look-up (three generations of it) and the service
// provider finder with its ratings and ineligible providers.
package memberapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static memberapi.stub.Json.obj;

final class LookupRoutes {

    private static final String[] RESTRICTIONS = {"isCovered", "coverageLevel", "isSubjectToTarp", "requiresSpecialAuthorization",
            "isStepTherapyDrug", "hasEga", "isMaintenanceDrug"};
    private static final long DAY = 24L * 3600 * 1000;

    private LookupRoutes() {
    }

    static void register(MemberApiServer s, MemberStore st) {
        drugRoutes(s, st);
        providerRoutes(s, st);
    }

    private static void drugRoutes(MemberApiServer s, MemberStore st) {
        s.route("GET", "api/v7/drugs", true, req -> {
            String text = query(req, "searchQuery");
            Map<String, List<JsonObject>> byName = new LinkedHashMap<>();
            for (JsonObject d : drugs(st, text)) byName.computeIfAbsent(d.get("drugName").getAsString(), k -> new ArrayList<>()).add(d);
            JsonArray out = new JsonArray();
            byName.forEach((name, list) -> {
                Map<String, List<JsonObject>> byDosage = new LinkedHashMap<>();
                for (JsonObject d : list) byDosage.computeIfAbsent(d.get("dosageText").getAsString(), k -> new ArrayList<>()).add(d);
                JsonArray dosages = new JsonArray();
                byDosage.forEach((dosage, ds) -> {
                    JsonArray dins = new JsonArray();
                    boolean same = true;
                    for (JsonObject d : ds) {
                        same &= d.get("coverageLevel").getAsString().equals(ds.get(0).get("coverageLevel").getAsString());
                        dins.add(obj("coverageStatus", obj("coverageDescription", d.get("coverageDescription"), "outcome", d.get("outcome")),
                                "drugIdentificationNumber", d.get("din"), "manufacturer", d.get("companyName"), "productText", d.get("productName")));
                    }
                    dosages.add(obj("dosage", ds.get(0).get("dosage"), "dosageText", dosage, "form", ds.get(0).get("form"),
                            "isCoverageSame", same, "drugIdentificationNumbers", dins));
                });
                out.add(obj("drugName", name, "dosageGroups", dosages));
            });
            return out;
        });
        s.route("GET", "api/v7/drugs/{drugIdentificationNumber}", true, req -> {
            JsonObject d = drug(st, req.param("drugIdentificationNumber"));
            JsonArray alternatives = new JsonArray();
            for (JsonElement din : d.getAsJsonArray("alternatives")) {
                JsonObject a = drug(st, din.getAsString());
                alternatives.add(obj("dosageText", a.get("dosageText"), "drugIdentificationNumber", a.get("din"), "drugName", a.get("drugName")));
            }
            JsonArray links = new JsonArray();
            JsonObject restrictionLinks = st.object("coverageRestrictionLinks");
            if (d.get("isMaintenanceDrug").getAsBoolean()) links.add(obj("title", "Maintenance Drug", "link", restrictionLinks.get("maintenanceDrug")));
            if (d.get("requiresSpecialAuthorization").getAsBoolean()) links.add(obj("title", "Special Authorization", "link", restrictionLinks.get("specialAuthorization")));
            return obj("alternativeType", d.get("alternativeType"), "alternatives", alternatives,
                    "coverage", obj("descriptionDynamic", d.get("coverageDescription"), "descriptionStatic", d.get("coverageNote"),
                            "moreInfoLink", restrictionLinks.get("alternatePricing"), "outcome", d.get("outcome"), "title", d.get("coverageTitle")),
                    "dosageText", d.get("dosageText"), "drugIdentificationNumber", d.get("din"), "drugName", d.get("drugName"),
                    "drugTermLinks", links, "genericModification", alternatives.size() > 0 ? alternatives.get(0) : null,
                    "modifications", new JsonArray(), "productText", d.get("productName"),
                    "searchCardSummaryText", d.get("coverageTitle"), "usage", d.get("usage"));
        });
        s.route("GET", "api/v7/drugs/drugProduct", true, req -> {
            JsonObject d = drug(st, query(req, "din"));
            JsonObject out = restrictions(d);
            for (String k : new String[]{"companyName", "cleansedDrugName", "din", "productName", "activeIngredients", "routes"}) out.add(k, d.get(k));
            JsonArray forms = new JsonArray();
            forms.add(d.get("form"));
            out.add("dosageForms", forms);
            return out;
        });
        s.route("GET", "api/v7/drugs/drug", true, req -> {
            String name = query(req, "cleansedDrugName").toLowerCase();
            JsonArray products = new JsonArray();
            JsonObject first = null;
            for (JsonElement e : st.array("drugs")) {
                JsonObject d = e.getAsJsonObject();
                if (!d.get("cleansedDrugName").getAsString().equals(name)) continue;
                if (first == null) first = d;
                JsonObject p = restrictions(d);
                p.add("productName", d.get("productName"));
                p.add("din", d.get("din"));
                products.add(p);
            }
            if (first == null) throw new MemberApiServer.ApiError(404, "No drug named " + name);
            JsonObject out = restrictions(first);
            out.addProperty("cleansedDrugName", name);
            out.add("products", products);
            return out;
        });
        s.route("GET", "api/v7/drugs/coverageRestrictionLinks", true, req -> st.get("coverageRestrictionLinks"));
        s.route("GET", "api/v7/drugs/search", true, req -> {
            String text = query(req, "query");
            JsonArray out = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject d : drugs(st, text)) {
                if (text.matches("\\d+")) {
                    out.add(obj("resultType", "DIN", "name", d.get("productName"), "din", d.get("din"), "cleansedDrugName", d.get("cleansedDrugName")));
                } else if (!names.contains(d.get("cleansedDrugName").getAsString())) {
                    names.add(d.get("cleansedDrugName").getAsString());
                    out.add(obj("resultType", "Name", "name", d.get("drugName"), "din", null, "cleansedDrugName", d.get("cleansedDrugName")));
                }
            }
            return out;
        });
        s.route("GET", "api/v7/drugInquiry", true, req -> {
            String name = query(req, "name");
            JsonObject d = Json.find(st.array("drugs"), x -> x.get("drugName").getAsString().equalsIgnoreCase(name)
                    || x.get("productName").getAsString().equalsIgnoreCase(name));
            if (d == null) throw new MemberApiServer.ApiError(404, "No drug named " + name);
            JsonArray alternatives = new JsonArray();
            for (JsonElement din : d.getAsJsonArray("alternatives")) {
                JsonObject a = drug(st, din.getAsString());
                // The app reads an alternative's strengths as one text.
                alternatives.add(obj("name", a.get("drugName"), "displayName", a.get("productName"), "strengths", a.get("dosage")));
            }
            JsonArray links = new JsonArray();
            links.add(obj("text", "Drug coverage rules", "url", st.object("coverageRestrictionLinks").get("alternatePricing")));
            String level = d.get("coverageLevel").getAsString();
            return obj("alternativeType", d.get("alternativeType"), "alternatives", alternatives,
                    "coverageDescriptionAdditionalDetail", d.get("coverageNote"),
                    "coverageIcon", "Covered".equals(level) ? "Covered" : "NotCovered".equals(level) ? "NotCovered" : "PartiallyCovered",
                    "footnote", d.get("coverageNote"), "isMaintenanceDrug", d.get("isMaintenanceDrug"), "links", links,
                    "productName", d.get("productName"), "simpleCoverage", d.get("coverageTitle"), "usage", d.get("usage"));
        });
        s.route("POST", "api/v7/drugInquiry/search", true, req -> {
            String text = Json.required(req.json(), "searchText");
            JsonArray out = new JsonArray();
            List<String> names = new ArrayList<>();
            for (JsonObject d : drugs(st, text))
                if (!names.contains(d.get("drugName").getAsString())) {
                    names.add(d.get("drugName").getAsString());
                    out.add(obj("id", d.get("din"), "resultType", "Drugs", "text", d.get("drugName")));
                }
            return out;
        });
    }

    private static void providerRoutes(MemberApiServer s, MemberStore st) {
        s.route("GET", "api/v7/serviceProviders/bootstrap", true, req -> {
            JsonObject sp = st.object("serviceProviders");
            return obj("classes", sp.get("classGroups").deepCopy(), "homeLocationEnabled", sp.get("homeLocationEnabled"),
                    "homeLocation", sp.get("homeLocation").deepCopy());
        });
        s.route("GET", "api/v7/serviceProviders", true, req -> {
            Integer classId = req.qInt("classID");
            Double lat = req.qDouble("Latitude"), lng = req.qDouble("Longitude");
            Integer page = req.qInt("pageNumber"), size = req.qInt("pageSize");
            if (classId == null || lat == null || lng == null) throw new MemberApiServer.ApiError(400, "classID, Latitude and Longitude are required");
            if (page == null) page = 1;
            if (size == null) size = 10;
            if (page < 1 || size < 1) throw new MemberApiServer.ApiError(400, "pageNumber and pageSize start at 1");
            // Locations of the class, nearest first, stacked where they share a coordinate.
            List<JsonObject> found = new ArrayList<>();
            for (JsonElement e : st.object("serviceProviders").getAsJsonArray("locations"))
                if (e.getAsJsonObject().get("classId").getAsInt() == classId) found.add(e.getAsJsonObject());
            found.sort((a, b) -> Double.compare(distance(a, lat, lng), distance(b, lat, lng)));
            Map<String, JsonObject> stacks = new LinkedHashMap<>();
            for (JsonObject l : found) {
                JsonObject g = l.getAsJsonObject("geoCoordinate");
                JsonObject stack = stacks.computeIfAbsent(g.get("latitude").getAsString() + "," + g.get("longitude").getAsString(),
                        k -> obj("geoCoordinate", g.deepCopy(), "image", l.get("image"), "providers", new JsonArray()));
                stack.getAsJsonArray("providers").add(location(st, l));
            }
            List<JsonObject> all = new ArrayList<>(stacks.values());
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) out.add(all.get(i));
            return out;
        });
        s.route("GET", "api/v7/serviceProviders/ratings/{providerId}", true, req -> rating(st, req.param("providerId")));
        s.route("POST", "api/v7/serviceProviders/ratings/{providerId}", true, req -> {
            String id = req.param("providerId");
            String recommended = req.q("isProviderRecommended");
            if (!"true".equals(recommended) && !"false".equals(recommended)) throw new MemberApiServer.ApiError(400, "isProviderRecommended is required");
            JsonObject answer = rating(st, id);
            // A rating is taken only where the member may rate; otherwise the status says why not.
            if (!answer.get("allowedToRate").getAsBoolean()) return answer;
            JsonObject sp = st.object("serviceProviders");
            JsonObject mine = sp.getAsJsonObject("memberRatings");
            JsonObject counts = sp.getAsJsonObject("ratings");
            if (!counts.has(id)) counts.add(id, obj("positiveCount", 0, "negativeCount", 0));
            JsonObject c = counts.getAsJsonObject(id);
            if (mine.has(id)) {
                String old = mine.getAsJsonObject(id).get("isProviderRecommended").getAsBoolean() ? "positiveCount" : "negativeCount";
                c.addProperty(old, c.get(old).getAsInt() - 1);
            }
            boolean yes = Boolean.parseBoolean(recommended);
            String now = MemberStore.now();
            String firstRated = mine.has(id) ? mine.getAsJsonObject(id).get("firstRatingDateTime").getAsString() : now;
            mine.add(id, obj("isProviderRecommended", yes, "lastRatingDateTime", now, "firstRatingDateTime", firstRated));
            String key = yes ? "positiveCount" : "negativeCount";
            c.addProperty(key, c.get(key).getAsInt() + 1);
            return rating(st, id);
        });
        s.route("GET", "api/v7/serviceProviders/ineligibleProviders", true, req -> st.get("ineligibleProviders"));
    }

    // ---- drugs ----

    private static String query(MemberApiServer.Req req, String name) {
        String v = req.q(name);
        if (Json.blank(v)) throw new MemberApiServer.ApiError(400, name + " is required");
        return v.trim();
    }

    /** Drugs whose name, product name, ingredient or DIN holds the text. */
    private static List<JsonObject> drugs(MemberStore st, String text) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.array("drugs")) {
            JsonObject d = e.getAsJsonObject();
            boolean hit = Json.contains(d.get("drugName").getAsString(), text) || Json.contains(d.get("productName").getAsString(), text)
                    || d.get("din").getAsString().startsWith(text);
            for (JsonElement i : d.getAsJsonArray("activeIngredients")) hit |= Json.contains(i.getAsString(), text);
            if (hit) out.add(d);
        }
        return out;
    }

    private static JsonObject drug(MemberStore st, String din) {
        return Json.byKey(st.array("drugs"), "din", din, "Drug");
    }

    private static JsonObject restrictions(JsonObject d) {
        JsonObject out = new JsonObject();
        for (String k : RESTRICTIONS) out.add(k, d.get(k));
        return out;
    }

    // ---- providers ----

    private static double distance(JsonObject location, double lat, double lng) {
        JsonObject g = location.getAsJsonObject("geoCoordinate");
        double dLat = Math.toRadians(g.get("latitude").getAsDouble() - lat);
        double dLng = Math.toRadians(g.get("longitude").getAsDouble() - lng) * Math.cos(Math.toRadians(lat));
        return Math.sqrt(dLat * dLat + dLng * dLng) * 6371;
    }

    private static JsonObject location(MemberStore st, JsonObject l) {
        JsonObject out = l.deepCopy();
        out.remove("classId");
        out.remove("image");
        JsonObject provider = out.getAsJsonObject("provider");
        JsonObject counts = st.object("serviceProviders").getAsJsonObject("ratings").getAsJsonObject(provider.get("id").getAsString());
        int positive = counts == null ? 0 : counts.get("positiveCount").getAsInt();
        int negative = counts == null ? 0 : counts.get("negativeCount").getAsInt();
        // Counts are shown once a provider has enough ratings to say something.
        provider.add("rating", obj("showProviderRating", positive + negative >= 3, "positiveCount", positive, "negativeCount", negative));
        return out;
    }

    /**
     * Status 0 allowed, 1 unknown provider, 2 no claim with this provider in the last year,
     * 3 the member's rating is older than the 30 days it stays editable.
     */
    static JsonObject rating(MemberStore st, String providerId) {
        JsonObject sp = st.object("serviceProviders");
        boolean known = Json.find(sp.getAsJsonArray("locations"), l -> l.getAsJsonObject("provider").get("id").getAsString().equals(providerId)) != null;
        Date yearAgo = new Date(System.currentTimeMillis() - 365 * DAY);
        boolean claimed = Json.find(st.array("claims"), c -> c.has("providerId") && !c.get("providerId").isJsonNull()
                && c.get("providerId").getAsString().equals(providerId)
                && !MemberStore.parseDate(c.get("serviceDate").getAsString()).before(yearAgo)) != null;
        JsonObject mine = sp.getAsJsonObject("memberRatings").getAsJsonObject(providerId);
        Date editableUntil = mine == null ? null : new Date(MemberStore.parseDate(mine.get("firstRatingDateTime").getAsString()).getTime() + 30 * DAY);
        int status = !known ? 1 : !claimed ? 2 : editableUntil != null && editableUntil.before(new Date()) ? 3 : 0;
        return obj("canEdit", mine != null && status == 0, "hasRated", mine != null,
                "editableUntilDateTime", editableUntil == null ? null : MemberStore.formatDate(editableUntil),
                "lastRatingDateTime", mine == null ? null : mine.get("lastRatingDateTime"),
                "allowedToRate", status == 0, "isProviderRecommended", mine != null && mine.get("isProviderRecommended").getAsBoolean(),
                "status", status);
    }
}
