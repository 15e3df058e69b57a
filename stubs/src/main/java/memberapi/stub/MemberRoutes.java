// Stands in for the member API server: person, family, profile, benefits, documents, notices,
// spending accounts, banks, contact information and resources.
package memberapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static memberapi.stub.Json.obj;

final class MemberRoutes {

    private static final int DOCUMENT_PAGE_SIZE = 30;

    private MemberRoutes() {
    }

    static void register(MemberApiServer s, MemberStore st) {
        s.route("GET", "api/v7/person/", true, req -> st.get("person"));
        s.route("GET", "api/v7/person/family", true, req -> st.get("family"));
        s.route("GET", "api/v7/profile", true, req -> st.get("profile"));
        s.route("GET", "api/v7/person/benefits", true, req -> st.get("benefits"));
        s.route("GET", "api/v7/person/benefits/utilization", true, req -> st.get("utilization"));
        s.route("GET", "api/v7/person/benefits/family", true, req -> st.get("familyBenefits"));
        s.route("GET", "api/v7/banks", true, req -> st.get("banks"));
        s.route("GET", "api/v7/contactInfo", true, req -> st.get("contactInfo"));
        s.route("GET", "api/v7/resources", true, req -> st.get("resources"));
        s.route("GET", "api/v7/actions", true, req -> {
            // An action is listed while its cause lasts: a claim that needs attention, a school year to declare.
            boolean claims = Json.find(st.array("claims"),
                    c -> c.get("isActionable").getAsBoolean() && !c.get("isDismissed").getAsBoolean()) != null;
            boolean declarations = Json.find(st.object("family").getAsJsonArray("dependants"),
                    d -> d.has("hasNotDeclaredSchoolYear") && d.get("hasNotDeclaredSchoolYear").getAsBoolean()) != null;
            JsonArray out = new JsonArray();
            for (JsonElement e : st.array("actions")) {
                String type = e.getAsJsonObject().get("actionType").getAsString();
                if ("ActionableClaims".equals(type) ? claims : !"OverAgeDependantDeclaration".equals(type) || declarations)
                    out.add(e.deepCopy());
            }
            return out;
        });
        s.route("GET", "api/v7/notices", true, req -> {
            // Only published notices inside their display window, highest priority first.
            Date now = new Date();
            List<JsonObject> shown = new ArrayList<>();
            for (JsonElement e : st.array("notices")) {
                JsonObject n = e.getAsJsonObject();
                Date start = MemberStore.parseDate(n.get("startDateTime").getAsString());
                Date end = n.get("endDateTime").isJsonNull() ? null : MemberStore.parseDate(n.get("endDateTime").getAsString());
                if (n.get("isPublished").getAsBoolean() && !start.after(now) && (end == null || end.after(now))) shown.add(n);
            }
            shown.sort((a, b) -> b.get("priority").getAsInt() - a.get("priority").getAsInt());
            JsonArray out = new JsonArray();
            shown.forEach(n -> out.add(n.deepCopy()));
            return out;
        });

        s.route("POST", "api/v7/person/over-age-dependant-declarations", true, req -> declare(st, req.json()));

        s.route("GET", "api/v7/documents/stats", true, req -> st.object("documents").get("stats"));
        s.route("GET", "api/v7/documents/stats/raw", true, req -> {
            JsonArray slips = st.object("documents").getAsJsonObject("records").getAsJsonArray("taxSlips");
            JsonObject consent = Json.find(st.array("preferences"),
                    p -> p.get("memberPreferenceName").getAsString().equals(st.data().get("t4aConsentPreference").getAsString()));
            return obj("t4aSlipsCount", slips.size(), "requireT4AConsent", consent == null || !consent.get("isEnabled").getAsBoolean());
        });
        s.route("GET", "api/v7/documents/{documentType}", true, req -> {
            JsonArray records = st.object("documents").getAsJsonObject("records").getAsJsonArray(req.param("documentType"));
            if (records == null) throw new MemberApiServer.ApiError(404, "Unknown document type " + req.param("documentType"));
            Integer page = req.qInt("pageNumber");
            if (page == null || page < 1) throw new MemberApiServer.ApiError(400, "pageNumber must be 1 or more");
            JsonArray docs = new JsonArray();
            for (int i = (page - 1) * DOCUMENT_PAGE_SIZE; i < Math.min(records.size(), page * DOCUMENT_PAGE_SIZE); i++)
                docs.add(records.get(i).deepCopy());
            return obj("pageNumber", page, "totalCount", records.size(), "documents", docs);
        });

        profileRoutes(s, st);
        spendingAccountRoutes(s, st);
    }

    private static void profileRoutes(MemberApiServer s, MemberStore st) {
        s.route("POST", "api/v7/profile/address", true, req -> {
            JsonObject body = req.json();
            JsonObject address = st.object("profile").getAsJsonObject("address");
            if (!address.get("allowedToEditAddress").getAsBoolean()) throw new MemberApiServer.ApiError(403, "Address is managed by the employer");
            String street = Json.required(body, "street");
            String city = Json.required(body, "city");
            String country = Json.required(body, "country");
            String province = Json.required(body, "province");
            String postalCode = Json.required(body, "postalCode").toUpperCase();
            JsonObject countryModel = Json.find(st.object("profile").getAsJsonArray("countriesAndProvinces"),
                    c -> c.get("fullName").getAsString().equals(country));
            if (countryModel == null) throw new MemberApiServer.ApiError(400, "Unknown country");
            if (Json.find(countryModel.getAsJsonArray("provinces"), p -> p.get("fullName").getAsString().equals(province)) == null)
                throw new MemberApiServer.ApiError(400, "Unknown province");
            String postalPattern = countryModel.get("code").getAsInt() == 1 ? "[A-Z]\\d[A-Z] ?\\d[A-Z]\\d" : "\\d{5}(-\\d{4})?";
            if (!postalCode.trim().matches(postalPattern)) throw new MemberApiServer.ApiError(400, "Postal code is not valid");
            String suite = Json.str(body, "suiteNumber");
            address.addProperty("street", street);
            address.addProperty("suiteNumber", Json.blank(suite) ? "" : suite.trim());
            address.addProperty("city", city);
            address.addProperty("province", province);
            address.addProperty("postalCode", postalCode.trim());
            address.addProperty("country", country);
            String line = (Json.blank(suite) ? "" : suite.trim() + "-") + street + ", " + city + ", " + province + " " + postalCode.trim();
            st.object("person").addProperty("address", line);
            return address.deepCopy();
        });
        s.route("GET", "api/v7/profile/email/isEmployerEmailAddress", true, req -> {
            String email = req.q("emailAddress");
            if (Json.blank(email) || !email.contains("@")) throw new MemberApiServer.ApiError(400, "emailAddress is not valid");
            return new JsonPrimitive(isEmployerEmail(st, email));
        });
        s.route("POST", "api/v7/profile/email/update", true, req -> {
            JsonObject body = req.json();
            checkPassword(st, Json.str(body, "password"));
            String newEmail = Json.required(body, "newEmailAddress");
            if (!newEmail.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new MemberApiServer.ApiError(400, "E-mail address is not valid");
            // An employer address is accepted: the app warns about it and submits it once the member confirms.
            JsonObject profile = st.object("profile");
            // The change waits for the member to confirm it from the new mailbox within a day.
            JsonObject details = obj("creationDateUtc", MemberStore.now(), "emailAddress", profile.get("email"),
                    "expirationDateUtc", MemberStore.formatDate(new Date(System.currentTimeMillis() + 24L * 3600 * 1000)),
                    "newEmailAddress", newEmail);
            profile.add("emailConfirmationDetails", details);
            return details.deepCopy();
        });
        s.route("POST", "api/v7/profile/password/update", true, req -> {
            JsonObject body = req.json();
            checkPassword(st, Json.str(body, "currentPassword"));
            String newPassword = Json.required(body, "newPassword");
            boolean strong = newPassword.length() >= 8 && newPassword.matches(".*\\d.*") && newPassword.matches(".*[A-Za-z].*")
                    && !newPassword.equals(st.seededPassword());
            if (strong) st.member().addProperty("password", newPassword);
            return obj("isPasswordStrongEnough", strong);
        });
        s.route("POST", "api/v7/profile/phoneNumbers", true, req -> {
            JsonObject body = req.json();
            JsonElement primary = Json.field(body, "primaryPhoneNumber");
            String formattedPrimary = formatPhone(primary, true);
            JsonElement secondary = Json.field(body, "secondaryPhoneNumber");
            String formattedSecondary = formatPhone(secondary, false);
            // The app reads the numbers as typed ({number, extension}) beside the formatted ones; an empty one is null.
            JsonObject phones = obj("primaryPhoneNumber", primary.deepCopy(),
                    "secondaryPhoneNumber", formattedSecondary == null ? null : secondary.deepCopy(),
                    "formattedPrimaryPhoneNumber", formattedPrimary, "formattedSecondaryPhoneNumber", formattedSecondary);
            st.object("profile").add("phoneNumbers", phones);
            return phones.deepCopy();
        });
        s.route("POST", "api/v7/profile/bankAccounts/", true, req -> {
            JsonObject body = req.json();
            checkPassword(st, Json.str(body, "confirmationPassword"));
            Integer type = Json.integer(body, "accountTypeId");
            if (type == null || (type != 1 && type != 2)) throw new MemberApiServer.ApiError(400, "accountTypeId must be 1 (deposit) or 2 (withdrawal)");
            String institution = Json.required(body, "bankInstitutionNumber");
            String transit = Json.required(body, "branchTransitNumber");
            String number = Json.required(body, "accountNumber");
            JsonObject bank = Json.find(st.array("banks"), b -> b.get("institutionNumber").getAsString().equals(institution));
            if (bank == null) throw new MemberApiServer.ApiError(400, "Unknown institution number");
            if (!transit.matches("\\d{5}") || !number.matches("\\d{5,12}")) throw new MemberApiServer.ApiError(400, "Transit or account number is not valid");
            JsonArray accounts = st.object("profile").getAsJsonArray("bankAccounts");
            JsonObject old = Json.find(accounts, a -> a.get("accountTypeId").getAsInt() == type);
            if (old != null) Json.remove(accounts, old);
            accounts.add(obj("accountTypeId", type, "accountTypeName", type == 1 ? "Deposit" : "Withdrawal",
                    "accountNumber", number, "bankInstitutionNumber", institution, "bankName", bank.get("name"),
                    "branchTransitNumber", transit));
            return new JsonObject();
        });
        s.route("DELETE", "api/v7/profile/bankAccounts/{bankAccountType}", true, req -> {
            checkPassword(st, Json.str(req.json(), "password"));
            JsonArray accounts = st.object("profile").getAsJsonArray("bankAccounts");
            JsonObject account = Json.byKey(accounts, "accountTypeId", req.param("bankAccountType"), "Bank account of type");
            Json.remove(accounts, account);
            return new JsonObject();
        });
    }

    private static void spendingAccountRoutes(MemberApiServer s, MemberStore st) {
        s.route("GET", "api/v7/people/coveragePeriods/allocation", true, req -> st.object("fendaTec").get("coveragePeriods"));
        s.route("GET", "api/v7/people/spendingAccounts/allocation", true, req -> st.object("fendaTec").get("allocations"));
        s.route("GET", "api/v7/people/paymentExclusions", true, req -> st.object("fendaTec").get("paymentExclusions"));
        s.route("GET", "api/v7/people/dalteTro/{fendaTecId}/activity", true,
                req -> Json.byKey(st.object("fendaTec").getAsJsonArray("activity"), "id", req.param("fendaTecId"), "Spending account").deepCopy());
        s.route("POST", "api/v7/people/spendingAccounts/initialize", true, req -> {
            JsonObject body = req.json();
            Integer periodId = Json.integer(body, "coveragePeriodId");
            Integer membershipId = Json.integer(body, "membershipId");
            JsonObject allocation = Json.find(st.object("fendaTec").getAsJsonArray("allocations"),
                    a -> periodId != null && membershipId != null
                            && a.get("coveragePeriodId").getAsInt() == periodId && a.get("membershipId").getAsInt() == membershipId);
            if (allocation == null) throw new MemberApiServer.ApiError(404, "No allocatable coverage period " + periodId);
            for (JsonElement m : st.object("fendaTec").getAsJsonArray("coveragePeriods"))
                for (JsonElement p : m.getAsJsonObject().getAsJsonArray("coveragePeriodSummaries"))
                    if (m.getAsJsonObject().get("membershipId").getAsInt() == membershipId && p.getAsJsonObject().get("id").getAsInt() == periodId
                            && p.getAsJsonObject().get("isCoveragePeriodAllocated").getAsBoolean())
                        throw new MemberApiServer.ApiError(400, "This coverage period is already allocated");
            int hsa = percent(body, "hsaAllocationPercentage"), wsa = percent(body, "wsaAllocationPercentage");
            int tfsa = percent(body, "tfsaAllocationPercentage"), rrsp = percent(body, "rrspAllocationPercentage");
            if (hsa + wsa + tfsa + rrsp != 100) throw new MemberApiServer.ApiError(400, "Allocations must add up to 100");
            if (tfsa + rrsp > 0) {
                if (!allocation.get("allowsSavings").getAsBoolean()) throw new MemberApiServer.ApiError(400, "Savings accounts are not offered");
                String sin = Json.str(body, "socialInsuranceNumber");
                // An empty number stands for the one on file, if the member has one.
                boolean onFile = Json.str(st.object("person"), "maskedSocialInsuranceNumber") != null;
                if (Json.blank(sin) ? !onFile : !sin.replaceAll("[\\s-]", "").matches("\\d{9}")) throw new MemberApiServer.ApiError(400, "A social insurance number is required");
            }
            allocation.addProperty("hsaAllocation", hsa);
            allocation.addProperty("hsaAllocationPercentage", hsa);
            allocation.addProperty("wsaAllocation", wsa);
            allocation.addProperty("tfsaAllocation", tfsa);
            allocation.addProperty("rrspAllocation", rrsp);
            for (JsonElement m : st.object("fendaTec").getAsJsonArray("coveragePeriods")) {
                if (m.getAsJsonObject().get("membershipId").getAsInt() != membershipId) continue;
                JsonObject period = Json.find(m.getAsJsonObject().getAsJsonArray("coveragePeriodSummaries"), p -> p.get("id").getAsInt() == periodId);
                if (period == null) continue;
                period.addProperty("hsaAllocation", hsa);
                period.addProperty("wsaAllocation", wsa);
                period.addProperty("tfsaAllocation", tfsa);
                period.addProperty("rrspAllocation", rrsp);
                period.addProperty("isCoveragePeriodAllocated", true);
                period.addProperty("canChangeAllocation", false);
            }
            // One spending account is opened per type that receives a share.
            JsonArray created = new JsonArray();
            JsonArray activity = st.object("fendaTec").getAsJsonArray("activity");
            String[][] types = {{"HSA", String.valueOf(hsa)}, {"WSA", String.valueOf(wsa)}};
            for (String[] t : types) {
                if (Integer.parseInt(t[1]) == 0) continue;
                int id = Integer.parseInt(st.newNumber());
                activity.add(obj("id", id, "accountType", t[0], "isActive", true, "adjustmentGroups", new JsonArray(),
                        "allocationPercentage", Double.parseDouble(t[1]), "coveragePeriodId", periodId, "memberId", membershipId,
                        "currentBalance", 0, "isCancelled", false, "isExpired", false, "isInRunoff", false, "isTerminated", false,
                        "startDate", MemberStore.now(), "totalCreditsLoaded", 0, "totalDepositedAmount", 0, "totalPaidAmount", 0));
                created.add(id);
            }
            return created;
        });
    }

    private static JsonObject declare(MemberStore st, JsonObject body) {
        String dependantNumber = Json.required(body, "dependantCertificateNumber");
        String schoolName = Json.required(body, "schoolName");
        Integer schoolYearId = Json.integer(body, "schoolYearId");
        Date start = MemberStore.parseDate(Json.required(body, "startDate"));
        Date end = MemberStore.parseDate(Json.required(body, "endDate"));
        if (start == null || end == null || !start.before(end)) throw new MemberApiServer.ApiError(400, "startDate must come before endDate");
        JsonObject family = st.object("family");
        JsonObject dependant = Json.byKey(family.getAsJsonArray("dependants"), "certificateNumber", dependantNumber, "Dependant");
        if (!dependant.has("overAgeDependantRecord") || dependant.get("overAgeDependantRecord").isJsonNull() || !dependant.get("canEditDeclarations").getAsBoolean())
            throw new MemberApiServer.ApiError(400, "This dependant needs no school declaration");
        JsonObject record = dependant.getAsJsonObject("overAgeDependantRecord");
        JsonObject year = Json.find(record.getAsJsonArray("schoolYears"), y -> schoolYearId != null && y.get("id").getAsInt() == schoolYearId);
        if (year == null || !year.get("isEditable").getAsBoolean()) throw new MemberApiServer.ApiError(400, "School year cannot be declared");
        // OverageDependantDeclarationStatus has no adapter in the app's Gson: it is read by name.
        year.addProperty("status", "Declared");
        year.addProperty("friendlyStatus", "Declared");
        boolean undeclared = false;
        for (JsonElement y : record.getAsJsonArray("schoolYears")) undeclared |= "Undeclared".equals(y.getAsJsonObject().get("status").getAsString());
        dependant.addProperty("hasNotDeclaredSchoolYear", undeclared);
        JsonArray nearing = family.getAsJsonArray("overAgeDependantsDeclarationsNearingDueDate");
        if (!undeclared) {
            JsonObject n = Json.find(nearing, x -> x.get("certificateNumber").getAsString().equals(dependantNumber));
            if (n != null) Json.remove(nearing, n);
        }
        JsonArray declarations = st.array("overAgeDeclarations");
        Integer id = Json.integer(body, "id");
        JsonObject saved = obj("coveredMemberCertificateNumber", family.getAsJsonObject("coveredMember").get("certificateNumber"),
                "dependantCertificateNumber", dependantNumber, "endDate", MemberStore.formatDate(end),
                "id", id != null && id > 0 ? id : declarations.size() + 1, "schoolName", schoolName, "schoolYearId", schoolYearId,
                "startDate", MemberStore.formatDate(start));
        JsonObject old = Json.find(declarations, d -> d.get("id").getAsInt() == saved.get("id").getAsInt());
        if (old != null) Json.remove(declarations, old);
        declarations.add(saved);
        // The family's school year lists its declarations too (SchoolYear.declarations).
        JsonArray yearDeclarations = year.has("declarations") ? year.getAsJsonArray("declarations") : new JsonArray();
        JsonObject oldInYear = Json.find(yearDeclarations, d -> d.get("id").getAsInt() == saved.get("id").getAsInt());
        if (oldInYear != null) Json.remove(yearDeclarations, oldInYear);
        yearDeclarations.add(saved.deepCopy());
        year.add("declarations", yearDeclarations);
        return saved.deepCopy();
    }

    /** 403 when the password sent is not the member's, as ProfilePresenter reads it. */
    static void checkPassword(MemberStore st, String password) {
        if (password == null || !password.equals(st.seededPassword())) throw new MemberApiServer.ApiError(403, "Password is not correct");
    }

    private static boolean isEmployerEmail(MemberStore st, String email) {
        String domain = email.substring(email.indexOf('@') + 1).toLowerCase();
        for (JsonElement d : st.array("employerEmailDomains"))
            if (domain.equals(d.getAsString()) || domain.endsWith("." + d.getAsString())) return true;
        return false;
    }

    private static int percent(JsonObject body, String name) {
        Integer v = Json.integer(body, name);
        if (v != null && (v < 0 || v > 100)) throw new MemberApiServer.ApiError(400, name + " must be 0 to 100");
        return v == null ? 0 : v;
    }

    /** "(780) 555-0142 ext. 12"; a required number that is missing or not 10 digits gets 400. */
    private static String formatPhone(JsonElement phone, boolean required) {
        JsonObject p = phone != null && phone.isJsonObject() ? phone.getAsJsonObject() : null;
        String number = p == null ? null : Json.str(p, "number");
        if (Json.blank(number)) {
            if (required) throw new MemberApiServer.ApiError(400, "A primary phone number is required");
            return null;
        }
        String digits = number.replaceAll("\\D", "");
        if (digits.length() == 11 && digits.startsWith("1")) digits = digits.substring(1);
        if (digits.length() != 10) throw new MemberApiServer.ApiError(400, "Phone number must have 10 digits");
        String ext = Json.str(p, "extension");
        String formatted = "(" + digits.substring(0, 3) + ") " + digits.substring(3, 6) + "-" + digits.substring(6);
        if (!Json.blank(ext)) {
            if (!ext.trim().matches("\\d{1,6}")) throw new MemberApiServer.ApiError(400, "Extension must be digits");
            formatted += " ext. " + ext.trim();
        }
        return formatted;
    }
}
