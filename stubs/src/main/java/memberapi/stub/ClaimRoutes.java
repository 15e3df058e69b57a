// Stands in for the member API server: claim history, details, working copies, submission,
// attachments, dismissal, deletion and transfer to the health spending account.
package memberapi.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static memberapi.stub.Json.obj;

/**
 * Claims are kept in "claims" as flat records; the list, details and working-copy answers are
 * built from them. Claims being written (new ones, working copies) live in "drafts" under an id.
 */
final class ClaimRoutes {

    private static final int PAGE_SIZE = 10;
    private static final String[][] BENEFITS = {{"", "None"}, {"EHC", "Extended Health Care"}, {"VIS", "Vision Care"},
            {"DNT", "Dental Care"}, {"HSA", "Health Spending Account"}, {"WSA", "Wellness Spending Account"}};
    private static final String[] FORMATS = {"NotSet", "Adjustments", "DirectBillDrugs", "EDI", "Paper", "OnlineClaim", "HSA", "WSA"};
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"?([^\";]+)\"?");

    private ClaimRoutes() {
    }

    static void register(MemberApiServer s, MemberStore st) {
        s.route("GET", "api/v7/claims/", true, req -> {
            Integer page = req.qInt("pageNumber");
            Integer size = req.qInt("pageSize");
            if (page == null) page = 1;
            if (size == null) size = PAGE_SIZE;
            if (page < 1 || size < 1) throw new MemberApiServer.ApiError(400, "pageNumber and pageSize start at 1");
            return page(st, filter(st, req), page, size, "SubmittedDate".equalsIgnoreCase(req.q("sortColumn")));
        });
        s.route("GET", "api/v7/claims/categoryFilters", true, req -> st.get("claimCategoryFilters"));
        s.route("GET", "api/v7/claims/expenseCategories/{fendaTecId}", true, req -> {
            JsonObject account = Json.byKey(st.object("fendaTec").getAsJsonArray("activity"), "id", req.param("fendaTecId"), "Spending account");
            return st.object("expenseCategories").get(account.get("accountType").getAsString());
        });
        s.route("GET", "api/v7/claims/{referenceId}", true, req -> details(st, claim(st, req.param("referenceId"))));
        s.route("GET", "api/v7/claims/{referenceId}/workingCopy", true, req -> {
            JsonObject c = claim(st, req.param("referenceId"));
            if (!c.get("isFixable").getAsBoolean()) throw new MemberApiServer.ApiError(400, "This claim cannot be fixed");
            JsonObject draft = Json.find(st.array("drafts"), d -> c.get("referenceId").getAsString().equals(Json.str(d, "referenceId")));
            if (draft == null) draft = newDraft(st, c, c.get("referenceId").getAsString(), null, c.getAsJsonArray("attachments").deepCopy());
            return draft.deepCopy();
        });
        s.route("GET", "api/v7/claims/{referenceId}/workingCopyForResubmit", true, req -> {
            JsonObject c = claim(st, req.param("referenceId"));
            if (!c.get("isResubmittable").getAsBoolean()) throw new MemberApiServer.ApiError(400, "This claim cannot be resubmitted");
            return newDraft(st, c, null, c.get("referenceId").getAsString(), new JsonArray()).deepCopy();
        });
        s.route("POST", "api/v7/claims", true, req -> submit(st, req.json()));
        s.route("POST", "api/v7/claims/{referenceId}/dismiss", true, req -> {
            JsonObject c = claim(st, req.param("referenceId"));
            if (!c.get("isActionable").getAsBoolean() || c.get("isDismissed").getAsBoolean())
                throw new MemberApiServer.ApiError(400, "Only an open actionable claim can be dismissed");
            c.addProperty("isDismissed", true);
            c.addProperty("isActionable", false);
            return new JsonObject();
        });
        s.route("DELETE", "api/v7/claims/{referenceId}", true, req -> {
            JsonObject c = claim(st, req.param("referenceId"));
            if (!c.get("isDeleteable").getAsBoolean()) throw new MemberApiServer.ApiError(400, "This claim cannot be deleted");
            Json.remove(st.array("claims"), c);
            return new JsonObject();
        });
        s.route("GET", "api/v7/claims/duplicatesForHSATransfer", true, req -> {
            String ref = req.q("referenceId");
            if (Json.blank(ref)) throw new MemberApiServer.ApiError(400, "referenceId is required");
            JsonObject c = claim(st, ref);
            return page(st, select(st, x -> x != c && sameVisit(x, c.get("patientCertificateNumber").getAsString(), c.get("serviceDate").getAsString())
                    && x.get("benefitType").getAsInt() == 4), 1, Integer.MAX_VALUE, false);
        });
        s.route("POST", "api/v7/claims/duplicatesForHSAClaim", true, req -> {
            JsonObject body = req.json();
            String patient = Json.required(body, "patientCertificateNumber");
            String serviceDate = Json.required(body, "serviceDate");
            Integer benefit = Json.integer(body, "benefitType");
            Integer sub = Json.integer(body, "fendaTecClaimSubcategoryId");
            if (MemberStore.parseDate(serviceDate) == null) throw new MemberApiServer.ApiError(400, "serviceDate is not a date");
            return page(st, select(st, x -> sameVisit(x, patient, serviceDate)
                    && (benefit == null || x.get("benefitType").getAsInt() == benefit)
                    && (sub == null || sub == 0 || (x.has("fendaTecClaimSubcategoryId") && !x.get("fendaTecClaimSubcategoryId").isJsonNull()
                    && x.get("fendaTecClaimSubcategoryId").getAsInt() == sub))), 1, Integer.MAX_VALUE, false);
        });
        s.route("POST", "api/v7/claims/{referenceId}/transfer", true, req -> transfer(st, claim(st, req.param("referenceId")), req.json()));

        s.route("POST", "api/v7/claims/{claimId}/attachments", true, req -> {
            JsonObject draft = Json.byKey(st.array("drafts"), "id", req.param("claimId"), "Claim");
            Integer category = req.qInt("attachmentCategoryId");
            if (category == null || (category != 0 && category != 1)) throw new MemberApiServer.ApiError(400, "attachmentCategoryId must be 0 (receipt) or 1 (EOB)");
            if (req.body.length == 0) throw new MemberApiServer.ApiError(400, "The attachment is empty");
            String type = req.header("Content-Type");
            if (type == null || !(type.startsWith("image/") || type.startsWith("application/pdf")))
                throw new MemberApiServer.ApiError(400, "Only images and PDF files are accepted");
            String disposition = req.header("Content-Disposition");
            Matcher m = FILE_NAME.matcher(disposition == null ? "" : disposition);
            String fileName = m.find() ? m.group(1) : "attachment";
            String id = "AT-" + st.newNumber();
            st.putAttachment(id, type, req.body);
            JsonObject attachment = obj("referenceId", id, "categoryId", category,
                    "categoryName", category == 0 ? "Receipt" : "ExplanationOfBenefits", "isPurged", false,
                    "fileType", type, "fileName", fileName, "fileSize", req.body.length, "createdDate", MemberStore.now(),
                    "status", "Received", "statusReason", null, "isFixable", false);
            draft.getAsJsonArray("attachments").add(attachment);
            return attachment.deepCopy();
        });
        s.route("GET", "api/v7/claims/attachments/{attachmentId}/content", true, req -> {
            String id = req.param("attachmentId");
            byte[] bytes = st.attachmentContent(id);
            if (bytes == null) throw new MemberApiServer.ApiError(404, "Attachment " + id + " has no content");
            return new MemberApiServer.Reply(200, st.attachmentType(id), bytes);
        });
        s.route("DELETE", "api/v7/claims/attachments/{attachmentId}", true, req -> {
            String id = req.param("attachmentId");
            // Only attachments of claims being written (new claims, working copies) can go.
            for (JsonElement d : st.array("drafts")) {
                JsonArray list = d.getAsJsonObject().getAsJsonArray("attachments");
                JsonObject a = Json.find(list, x -> x.get("referenceId").getAsString().equals(id));
                if (a != null) {
                    Json.remove(list, a);
                    if (attachment(st, id) == null) st.removeAttachment(id);
                    return new JsonObject();
                }
            }
            throw new MemberApiServer.ApiError(404, "Attachment " + id + " not found on a claim being written");
        });
    }

    // ---- lists ----

    private static List<JsonObject> filter(MemberStore st, MemberApiServer.Req req) {
        Boolean retiree = req.q("isMyRetireeOnly") == null ? null : req.qBool("isMyRetireeOnly");
        Boolean drasalor = req.q("isDrasalorOnly") == null ? null : req.qBool("isDrasalorOnly");
        // The app sends an empty patient for "All" patients.
        String patient = req.q("patientCertificateNumber");
        Integer benefit = req.qInt("benefitType");
        Integer category = req.qInt("claimCategory");
        Date serviceStart = date(req, "serviceStartDate"), serviceEnd = date(req, "serviceEndDate");
        Date submittedStart = date(req, "submittedStartDate");
        boolean actionable = req.qBool("isActionableOnly");
        return select(st, c -> {
            Date service = MemberStore.parseDate(c.get("serviceDate").getAsString());
            Date submitted = MemberStore.parseDate(c.get("submittedDate").getAsString());
            boolean isRetiree = c.get("isMyRetiree").getAsBoolean();
            return (!actionable || (c.get("isActionable").getAsBoolean() && !c.get("isDismissed").getAsBoolean()))
                    && (retiree == null || !retiree || isRetiree)
                    && (drasalor == null || !drasalor || !isRetiree)
                    && (Json.blank(patient) || patient.equals(c.get("patientCertificateNumber").getAsString()))
                    && (benefit == null || benefit == c.get("benefitType").getAsInt())
                    && (category == null || (c.has("claimCategory") && !c.get("claimCategory").isJsonNull() && category == c.get("claimCategory").getAsInt()))
                    && (serviceStart == null || !service.before(serviceStart))
                    && (serviceEnd == null || !service.after(serviceEnd))
                    && (submittedStart == null || !submitted.before(submittedStart));
        });
    }

    private static Date date(MemberApiServer.Req req, String name) {
        String v = req.q(name);
        if (v == null) return null;
        Date d = MemberStore.parseDate(v);
        if (d == null) throw new MemberApiServer.ApiError(400, name + " is not a date");
        return d;
    }

    private static List<JsonObject> select(MemberStore st, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : st.array("claims"))
            if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    private static boolean sameVisit(JsonObject c, String patient, String serviceDate) {
        return c.get("patientCertificateNumber").getAsString().equals(patient)
                && day(c.get("serviceDate").getAsString()).equals(day(serviceDate));
    }

    private static String day(String date) {
        Date d = MemberStore.parseDate(date);
        return d == null ? date : MemberStore.formatDate(d).substring(0, 10);
    }

    /** Claims of one patient on one service day form a group; groups are paged, newest first. */
    private static JsonObject page(MemberStore st, List<JsonObject> claims, int page, int size, boolean bySubmitted) {
        String key = bySubmitted ? "submittedDate" : "serviceDate";
        claims.sort(Comparator.comparing((JsonObject c) -> MemberStore.parseDate(c.get(key).getAsString())).reversed());
        Map<String, List<JsonObject>> groups = new LinkedHashMap<>();
        for (JsonObject c : claims)
            groups.computeIfAbsent(c.get("patientCertificateNumber").getAsString() + "|" + day(c.get("serviceDate").getAsString()),
                    k -> new ArrayList<>()).add(c);
        List<List<JsonObject>> all = new ArrayList<>(groups.values());
        JsonArray out = new JsonArray();
        long from = (long) (page - 1) * size;
        for (long i = from; i < Math.min(all.size(), from + size); i++) out.add(group(st, all.get((int) i)));
        return obj("claims", out, "claimsTotal", all.size(), "pageNumber", page, "pageSize", size == Integer.MAX_VALUE ? all.size() : size);
    }

    private static JsonObject group(MemberStore st, List<JsonObject> claims) {
        JsonObject first = claims.get(0);
        JsonArray summaries = new JsonArray();
        for (JsonObject c : claims) summaries.add(summary(c));
        return obj("claimSubmissions", summaries,
                "coveredMember", person(st, first.get("coveredMemberCertificateNumber").getAsString()),
                "patient", person(st, first.get("patientCertificateNumber").getAsString()),
                "serviceDate", first.get("serviceDate"));
    }

    private static JsonObject summary(JsonObject c) {
        int benefit = c.get("benefitType").getAsInt();
        int format = c.get("submissionFormat").getAsInt();
        return obj("adjudicationResult", adjudication(c),
                "benefit", obj("benefitType", benefit, "displayName", BENEFITS[benefit][1],
                        "plan", c.get("isMyRetiree").getAsBoolean() ? "MyRetiree Plan" : "DRASALOR", "shortName", BENEFITS[benefit][0]),
                "isActionable", c.get("isActionable"), "isDismissed", c.get("isDismissed"),
                "isEligibleForTransferToHsa", c.get("isEligibleForTransferToHsa"), "isFixable", c.get("isFixable"),
                "isResubmittable", c.get("isResubmittable"), "referenceId", c.get("referenceId"), "source", c.get("source"),
                "status", obj("outcome", c.get("statusOutcome"), "status", c.get("status"), "statusDescription", c.get("statusDescription")),
                // SubmissionFormat has no adapter in the app's Gson, so it is read by constant name.
                "submissionFormat", FORMATS[format], "submissionFormatName", FORMATS[format],
                "submittedAmount", c.get("submittedAmount"), "submittedDate", c.get("submittedDate"),
                "submittedDescription", c.get("description"));
    }

    /** Only an adjudicated claim (paid, or declined) has a result; the app reads its amounts as always present. */
    private static JsonObject adjudication(JsonObject c) {
        if (c.get("paidAmount").isJsonNull() && !"Declined".equals(c.get("status").getAsString())) return null;
        double paid = c.get("paidAmount").isJsonNull() ? 0 : Double.parseDouble(c.get("paidAmount").getAsString());
        double remaining = Double.parseDouble(c.get("submittedAmount").getAsString()) - paid
                - (c.has("transferredAmount") ? Double.parseDouble(c.get("transferredAmount").getAsString()) : 0);
        return obj("claimCategory", c.get("claimCategoryName"), "eligibleAmount", c.get("eligibleAmount"),
                "paidPercentage", c.get("paidPercentage"), "messages", c.has("messages") ? c.get("messages") : new JsonArray(),
                "provider", c.get("provider"), "providerId", c.get("providerId"), "documentNumber", c.get("referenceId"),
                "quantityClaimed", "1", "quantityApproved", c.get("paidAmount").isJsonNull() ? "0" : "1",
                "paidAmount", String.format(Locale.CANADA, "%.2f", paid), "remainingAmount", String.format(Locale.CANADA, "%.2f", Math.max(0, remaining)),
                "cobAmount", "0.00", "memberProvidedCobAmount", "0.00", "adjudicatedCobAmount", "0.00",
                "eobDocumentUrl", c.has("eobDocumentUrl") ? c.get("eobDocumentUrl") : null, "productDescription", c.get("description"));
    }

    private static JsonObject details(MemberStore st, JsonObject c) {
        JsonArray submissions = new JsonArray();
        submissions.add(submissionView(c));
        for (JsonObject other : select(st, x -> x != c && sameVisit(x, c.get("patientCertificateNumber").getAsString(), c.get("serviceDate").getAsString())))
            submissions.add(submissionView(other));
        // The "would you recommend" question about the provider comes with each adjudicated submission.
        for (JsonElement e : submissions) {
            JsonElement result = e.getAsJsonObject().get("adjudicationResult");
            if (result.isJsonObject() && !result.getAsJsonObject().get("providerId").isJsonNull())
                result.getAsJsonObject().add("providerRatingResponse", LookupRoutes.rating(st, result.getAsJsonObject().get("providerId").getAsString()));
        }
        return obj("claimSubmissions", submissions, "patientName", name(st, c.get("patientCertificateNumber").getAsString()),
                "serviceDate", c.get("serviceDate"));
    }

    private static JsonObject submissionView(JsonObject c) {
        int benefit = c.get("benefitType").getAsInt();
        JsonArray lines = new JsonArray();
        lines.add(obj("sign", "", "text", "Submitted", "amount", c.get("submittedAmount"), "showMore", false, "hasTransferred", false));
        if (!c.get("paidAmount").isJsonNull())
            lines.add(obj("sign", "-", "text", "Paid by plan", "amount", c.get("paidAmount"), "showMore", true, "hasTransferred", false));
        if (c.has("transferredAmount"))
            lines.add(obj("sign", "-", "text", "Transferred to HSA", "amount", c.get("transferredAmount"), "showMore", false, "hasTransferred", true));
        boolean fixable = c.get("isFixable").getAsBoolean();
        return obj("adjudicationResult", adjudication(c), "attachments", c.get("attachments").deepCopy(),
                "benefitName", BENEFITS[benefit][1], "benefitShortName", BENEFITS[benefit][0],
                "norveRoWarning", fixable ? obj("title", "Attachment needed", "message", c.get("statusReason")) : null,
                "isFixable", fixable, "hsaTransferRestrictionMessage", c.get("hsaTransferRestrictionMessage"),
                "isActionable", c.get("isActionable"), "isDeleteable", c.get("isDeleteable"), "isDismissed", c.get("isDismissed"),
                "isEligibleForTransferToHsa", c.get("isEligibleForTransferToHsa"), "isResubmittable", c.get("isResubmittable"),
                "paymentInfo", obj("paymentLines", c.has("paymentLines") ? c.get("paymentLines").deepCopy() : new JsonArray(),
                        "paymentMethod", c.get("paymentMethod"), "paymentMethodSubText", c.get("paymentMethodSubText")),
                "priorSubmissionReferenceId", c.get("priorSubmissionReferenceId"), "referenceId", c.get("referenceId"),
                "resubmissionReferenceId", c.get("resubmissionReferenceId"),
                "showTransferToHsaButton", c.get("isEligibleForTransferToHsa"), "source", c.get("source"),
                "fendaTecInfo", c.get("fendaTecInfo"), "status", c.get("status"), "statusOutcome", c.get("statusOutcome"),
                "statusReason", c.get("statusReason"), "submissionLines", lines, "submissionTitle", BENEFITS[benefit][1],
                "submittedAmount", c.get("submittedAmount"), "submittedDate", c.get("submittedDate"),
                "submittedDescription", c.get("description"));
    }

    // ---- writing claims ----

    private static JsonObject newDraft(MemberStore st, JsonObject c, String referenceId, String priorReferenceId, JsonArray attachments) {
        JsonObject draft = obj("id", Integer.parseInt(st.newNumber()), "amount", c.get("amountValue"), "attachments", attachments,
                "benefitSelection", obj("firstBenefit", c.get("benefitType"), "membershipId", c.get("membershipId")),
                "description", c.get("description"), "patientCertificateNumber", c.get("patientCertificateNumber"),
                "patientName", name(st, c.get("patientCertificateNumber").getAsString()), "referenceId", referenceId,
                "serviceDate", c.get("serviceDate"), "shownDuplicateWarningMessage", false, "status", 1,
                "coveredMemberCertificateNumber", c.get("coveredMemberCertificateNumber"),
                "priorSubmissionReferenceId", priorReferenceId, "fendaTecClaimSubcategoryId", c.get("fendaTecClaimSubcategoryId"),
                "productOrServiceType", c.get("productOrServiceType"));
        st.array("drafts").add(draft);
        return draft;
    }

    private static JsonObject submit(MemberStore st, JsonObject body) {
        Integer id = Json.integer(body, "id");
        Integer status = Json.integer(body, "status");
        if (status == null) status = 2;
        if (id == null) {
            // First step of the two-phase submit: a draft that attachments can be posted to.
            if (status != 1) throw new MemberApiServer.ApiError(400, "A claim is created as a draft first");
            String covered = Json.required(body, "coveredMemberCertificateNumber");
            if (!covered.equals(st.memberId())) throw new MemberApiServer.ApiError(403, "Not your membership");
            JsonObject draft = obj("id", Integer.parseInt(st.newNumber()), "attachments", new JsonArray(), "status", 1,
                    "coveredMemberCertificateNumber", covered, "shownDuplicateWarningMessage", false);
            st.array("drafts").add(draft);
            return draft.deepCopy();
        }
        JsonObject draft = Json.byKey(st.array("drafts"), "id", String.valueOf(id), "Claim");
        for (String k : new String[]{"amount", "benefitSelection", "description", "patientCertificateNumber", "serviceDate",
                "shownDuplicateWarningMessage", "coveredMemberCertificateNumber", "priorSubmissionReferenceId",
                "fendaTecClaimSubcategoryId", "productOrServiceType", "referenceId"}) {
            JsonElement v = body.get(k);
            if (v != null && !v.isJsonNull()) draft.add(k, v.deepCopy());
        }
        draft.addProperty("status", status);
        // A fix sends its working copy back as it came (a draft that names its claim) and is final.
        if (status == 1 && Json.str(draft, "referenceId") == null) return draft.deepCopy();

        String patient = Json.required(draft, "patientCertificateNumber");
        if (name(st, patient) == null) throw new MemberApiServer.ApiError(400, "Unknown patient " + patient);
        JsonObject selection = draft.has("benefitSelection") && draft.get("benefitSelection").isJsonObject() ? draft.getAsJsonObject("benefitSelection") : null;
        Integer benefit = Json.integer(selection, "firstBenefit");
        if (benefit == null || benefit < 1 || benefit > 5) throw new MemberApiServer.ApiError(400, "A benefit must be selected");
        Double amount = Json.number(draft, "amount");
        String serviceDate = Json.str(draft, "serviceDate");
        if (benefit >= 4) {
            if (amount == null || amount <= 0) throw new MemberApiServer.ApiError(400, "An amount above zero is required");
            Date d = MemberStore.parseDate(serviceDate);
            if (d == null || d.after(new Date())) throw new MemberApiServer.ApiError(400, "A service date not in the future is required");
            if (Json.integer(draft, "fendaTecClaimSubcategoryId") == null) throw new MemberApiServer.ApiError(400, "An expense category is required");
        }
        JsonArray attachments = draft.getAsJsonArray("attachments");
        if (Json.find(attachments, a -> a.get("categoryId").getAsInt() == 0) == null
                && !(benefit >= 4 && amount <= receiptMinimum(st, benefit, Json.integer(draft, "fendaTecClaimSubcategoryId"))))
            throw new MemberApiServer.ApiError(400, "A receipt is required");

        String referenceId = Json.str(draft, "referenceId");
        if (referenceId != null) {
            // A fixed claim: its attachments are those of the working copy, and it goes back to review.
            JsonObject c = claim(st, referenceId);
            c.add("attachments", attachments.deepCopy());
            c.addProperty("isFixable", false);
            c.addProperty("isActionable", false);
            c.addProperty("status", "Submitted");
            c.addProperty("statusOutcome", "Neutral");
            c.addProperty("statusDescription", "Received, waiting for review");
            c.add("statusReason", null);
        } else {
            referenceId = "CL-" + st.newNumber();
            String prior = Json.str(draft, "priorSubmissionReferenceId");
            JsonObject c = obj("referenceId", referenceId, "patientCertificateNumber", patient,
                    "coveredMemberCertificateNumber", Json.required(draft, "coveredMemberCertificateNumber"),
                    "serviceDate", serviceDate != null ? MemberStore.formatDate(MemberStore.parseDate(serviceDate)) : MemberStore.now(),
                    "submittedDate", MemberStore.now(), "benefitType", benefit, "isMyRetiree", false,
                    "claimCategory", category(benefit, Json.integer(draft, "productOrServiceType")),
                    "membershipId", selection.get("membershipId"), "description", Json.str(draft, "description"),
                    "productOrServiceType", draft.get("productOrServiceType"), "fendaTecClaimSubcategoryId", draft.get("fendaTecClaimSubcategoryId"),
                    "amountValue", amount, "submittedAmount", amount == null ? "" : String.format(Locale.CANADA, "%.2f", amount),
                    "paidAmount", null, "eligibleAmount", null, "paidPercentage", null,
                    "status", "Submitted", "statusOutcome", "Neutral", "statusDescription", "Received, waiting for review", "statusReason", null,
                    "isActionable", false, "isFixable", false, "isResubmittable", false, "isDismissed", false, "isDeleteable", true,
                    "isEligibleForTransferToHsa", false, "submissionFormat", benefit >= 4 ? benefit + 2 : 5, "source", "Online",
                    "priorSubmissionReferenceId", prior, "resubmissionReferenceId", null, "attachments", attachments.deepCopy(),
                    "paymentLines", new JsonArray(), "paymentMethod", null, "paymentMethodSubText", null,
                    "shownDuplicateWarningMessage", draft.get("shownDuplicateWarningMessage"));
            c.addProperty("claimCategoryName", categoryName(st, c.get("claimCategory")));
            if (prior != null) {
                JsonObject p = claim(st, prior);
                p.addProperty("isResubmittable", false);
                p.addProperty("isActionable", false);
                p.addProperty("resubmissionReferenceId", referenceId);
            }
            st.array("claims").add(c);
        }
        Json.remove(st.array("drafts"), draft);
        draft.addProperty("referenceId", referenceId);
        draft.addProperty("patientName", name(st, patient));
        return draft;
    }

    private static JsonObject transfer(MemberStore st, JsonObject c, JsonObject body) {
        if (!c.get("isEligibleForTransferToHsa").getAsBoolean()) throw new MemberApiServer.ApiError(400, "This claim cannot be transferred");
        Double amount = Json.number(body, "amountToTransfer");
        Double otherPaid = Json.number(body, "amountPaidByOtherProvider");
        Integer membershipId = Json.integer(body, "membershipId");
        double remaining = Double.parseDouble(c.get("submittedAmount").getAsString())
                - (c.get("paidAmount").isJsonNull() ? 0 : Double.parseDouble(c.get("paidAmount").getAsString()))
                - (otherPaid == null ? 0 : otherPaid);
        if (amount == null || amount <= 0 || amount > remaining + 0.005)
            throw new MemberApiServer.ApiError(400, "The amount must be above zero and at most the unpaid amount");
        boolean hasHsa = false;
        for (JsonElement m : st.object("person").getAsJsonArray("memberships")) {
            JsonObject ms = m.getAsJsonObject();
            hasHsa |= ms.get("allowsHsa").getAsBoolean() && (membershipId == null || ms.get("memberId").getAsInt() == membershipId);
        }
        if (!hasHsa) throw new MemberApiServer.ApiError(400, "No health spending account for this membership");
        String amountText = String.format(Locale.CANADA, "%.2f", amount);
        JsonObject hsa = c.deepCopy();
        hsa.addProperty("referenceId", "CL-" + st.newNumber());
        hsa.addProperty("benefitType", 4);
        hsa.addProperty("submittedDate", MemberStore.now());
        hsa.addProperty("amountValue", amount);
        hsa.addProperty("submittedAmount", amountText);
        hsa.add("paidAmount", null);
        hsa.add("eligibleAmount", null);
        hsa.add("paidPercentage", null);
        hsa.addProperty("claimCategory", 40);
        hsa.addProperty("claimCategoryName", categoryName(st, hsa.get("claimCategory")));
        hsa.addProperty("isDismissed", false);
        hsa.addProperty("isFixable", false);
        hsa.addProperty("isResubmittable", false);
        hsa.addProperty("status", "Submitted");
        hsa.addProperty("statusOutcome", "Neutral");
        hsa.addProperty("statusDescription", "Transferred, waiting for review");
        hsa.addProperty("submissionFormat", 6);
        hsa.addProperty("isEligibleForTransferToHsa", false);
        hsa.addProperty("isActionable", false);
        hsa.addProperty("isDeleteable", false);
        hsa.addProperty("priorSubmissionReferenceId", c.get("referenceId").getAsString());
        hsa.add("paymentLines", new JsonArray());
        hsa.remove("transferredAmount");
        st.array("claims").add(hsa);
        c.addProperty("isEligibleForTransferToHsa", false);
        c.addProperty("isActionable", false);
        c.addProperty("transferredAmount", amountText);
        return group(st, select(st, x -> sameVisit(x, c.get("patientCertificateNumber").getAsString(), c.get("serviceDate").getAsString())));
    }

    // ---- look-ups ----

    /** The history category of a new claim: from its benefit, or for health claims its service type. */
    private static Integer category(int benefit, Integer serviceType) {
        if (benefit == 4) return 40;
        if (benefit == 5) return 50;
        if (serviceType == null) return null;
        switch (serviceType) {
            case 30: return 10;
            case 40: return 11;
            case 60: return 12;
            case 20: return 13;
            case 80: return 20;
            case 10: return 30;
            default: return null;
        }
    }

    /** The amount up to which a spending-account expense category takes a claim without a receipt. */
    private static double receiptMinimum(MemberStore st, int benefit, int subCategory) {
        for (JsonElement c : st.object("expenseCategories").getAsJsonArray(BENEFITS[benefit][0]))
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("subCategories"))
                if (sub.getAsJsonObject().get("id").getAsInt() == subCategory)
                    return Double.parseDouble(sub.getAsJsonObject().get("receiptMinimumAmount").getAsString());
        return 0;
    }

    private static String categoryName(MemberStore st, JsonElement category) {
        if (category == null || category.isJsonNull()) return null;
        for (JsonElement b : st.array("claimCategoryFilters"))
            for (JsonElement c : b.getAsJsonObject().getAsJsonArray("categories"))
                if (c.getAsJsonObject().get("category").getAsInt() == category.getAsInt()) return c.getAsJsonObject().get("name").getAsString();
        return null;
    }

    private static JsonObject claim(MemberStore st, String referenceId) {
        return Json.byKey(st.array("claims"), "referenceId", referenceId, "Claim");
    }

    private static JsonObject attachment(MemberStore st, String id) {
        for (JsonElement c : st.array("claims")) {
            JsonObject a = Json.find(c.getAsJsonObject().getAsJsonArray("attachments"), x -> x.get("referenceId").getAsString().equals(id));
            if (a != null) return a;
        }
        return null;
    }

    /** The full name of the member or a dependant, from the family; null when unknown. */
    static String name(MemberStore st, String certificateNumber) {
        JsonObject family = st.object("family");
        List<JsonObject> people = new ArrayList<>();
        people.add(family.getAsJsonObject("coveredMember"));
        for (String list : new String[]{"dependants", "previouslyCoveredDependants"})
            for (JsonElement e : family.getAsJsonArray(list)) people.add(e.getAsJsonObject());
        for (JsonObject p : people)
            if (p.get("certificateNumber").getAsString().equals(certificateNumber))
                return p.getAsJsonObject("name").get("fullName").getAsString();
        return null;
    }

    private static JsonObject person(MemberStore st, String certificateNumber) {
        return obj("certificateNumber", certificateNumber, "name", name(st, certificateNumber));
    }
}
