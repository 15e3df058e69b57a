/*
 * Defines the app's model enums as nested types of one holder class. Most pair a code, given to
 * the constructor and returned by getValue or getName, with a static switch that turns a code back
 * into a constant. Several also map constants to Android drawable or string resource ids for
 * display. CoverageRestrictionType builds popup content: strings come from a Context, and links
 * come from the static CoverageRestrictionLinksModel.cached value when it is set. Every enum here
 * can be used on its own, with no setup or call order.
 */
package com.drasalor.myasebp.model.Models;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.drasalor.myasebp.R;
import com.drasalor.myasebp.model.Models.TorleLor.V3.CoverageRestrictionLinksModel;

import app.resources3.ResourceCompat;

import java.util.Comparator;

/**
 * Holds the app's enum types, many of which carry numeric or string codes. Their reverse lookups
 * follow one of two rules. Some throw on an unknown code. Others (BankAccountType, the
 * spending-account button and section status, TorleLorV3SearchType) fall back to a default
 * constant instead. Check which rule a lookup uses before passing it unchecked input.
 */
public class Enums {

    public enum Direction {
        TOP,
        LEFT,
        BOTTOM,
        RIGHT
    }

    /**
     * Each constant stores a lower-camel string that getValue returns. The lookup below matches a
     * different, capitalized set of strings.
     */
    public enum DocumentType {
        EOB("explanationOfBenefits"),
        RECEIPT("receipt");
        private final String value;

        DocumentType(String code) {
            this.value = code;
        }

        /**
         * The match is exact and case-sensitive, so only "Receipt" and "ExplanationOfBenefits"
         * succeed. Any other string throws IllegalStateException carrying the input, and a null
         * value throws NullPointerException because a switch on a null String does.
         */
        public static DocumentType getDocumentType(String value) {
            switch (value) {
                case "Receipt":
                    return RECEIPT;
                case "ExplanationOfBenefits":
                    return EOB;
                default:
                    throw new IllegalStateException("Unexpected value: " + value);
            }
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * The stored strings equal the strings the lookup matches, so
     * getStatusOutcome(NEGATIVE.getValue()) returns NEGATIVE for each of the four constants.
     */
    public enum PaymentStatusOutcome {
        NEUTRAL("Neutral"),
        POSITIVE("Positive"),
        NEGATIVE("Negative"),
        RECOVERABLE("Recoverable");
        private final String value;

        PaymentStatusOutcome(String code) {
            this.value = code;
        }

        /**
         * Unmatched text, including a lowercase variant such as "positive", throws
         * IllegalStateException. A null argument throws NullPointerException from the String
         * switch.
         */
        public static PaymentStatusOutcome getStatusOutcome(String value) {
            switch (value) {
                case "Neutral":
                    return NEUTRAL;
                case "Positive":
                    return POSITIVE;
                case "Negative":
                    return NEGATIVE;
                case "Recoverable":
                    return RECOVERABLE;
                default:
                    throw new IllegalStateException("Unexpected value: " + value);
            }
        }

        public String getValue() {
            return this.value;
        }
    }

    /**
     * The int code equals each constant's position (0, 1, 2), and the stored label is separate
     * from Enum.name(). For example, ACTIONABLE.getName() gives "actionable" while
     * ACTIONABLE.name() gives "ACTIONABLE".
     */
    public enum ClaimTabType {
        ALL(0, "all"),
        ACTIONABLE(1, "actionable"),
        RECENT(2, "recent");
        private final int value;
        private final String name;

        ClaimTabType(int newValue, String newName) {
            this.value = newValue;
            this.name = newName;
        }

        /**
         * Accepts only 0, 1 and 2. Any other int, such as 3 or -1, throws RuntimeException rather
         * than falling back to a default tab.
         */
        public static ClaimTabType getTabType(int selectedValue) {
            switch (selectedValue) {
                case 0:
                    return ALL;
                case 1:
                    return ACTIONABLE;
                case 2:
                    return RECENT;
                default:
                    throw new RuntimeException("Not a valid ClaimTabType");
            }
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes run 1 through 17 in declaration order, so each code is the ordinal plus one. No
     * constant has code 0.
     */
    public enum FendaTecTransactionType {
        CreditLoad(1),
        RollOver(2),
        ExpiryForfeiture(3),
        Payment(4),
        CreditLoadReversal(5),
        HsaToVoTransfer(6),
        Allocation(7),
        ManualAdjustmentToCreditLoad(8),
        TerminationForfeiture(9),
        BalanceForward(10),
        ManualAdjustmentToBalanceForward(11),
        ManualAdjustmentToRollOver(12),
        ManualAdjustmentToExpiryForfeiture(13),
        ManualAdjustmentToTerminationForfeiture(14),
        OverpaymentRecovery(15),
        Aco3FundTransfer(16),
        ManualAdjustmentToAco3FundTransfer(17),
        ;

        private final int value;

        FendaTecTransactionType(int newValue) {
            this.value = newValue;
        }

        /**
         * Maps a code to its constant by listing every case, e.g. 16 returns Aco3FundTransfer. The
         * values 0 and 18 both throw RuntimeException, so unchecked server codes must be guarded
         * by the caller.
         */
        public static FendaTecTransactionType getFendaTecTransactionType(int selectedValue) {
            switch (selectedValue) {
                case 1:
                    return CreditLoad;
                case 2:
                    return RollOver;
                case 3:
                    return ExpiryForfeiture;
                case 4:
                    return Payment;
                case 5:
                    return CreditLoadReversal;
                case 6:
                    return HsaToVoTransfer;
                case 7:
                    return Allocation;
                case 8:
                    return ManualAdjustmentToCreditLoad;
                case 9:
                    return TerminationForfeiture;
                case 10:
                    return BalanceForward;
                case 11:
                    return ManualAdjustmentToBalanceForward;
                case 12:
                    return ManualAdjustmentToRollOver;
                case 13:
                    return ManualAdjustmentToExpiryForfeiture;
                case 14:
                    return ManualAdjustmentToTerminationForfeiture;
                case 15:
                    return OverpaymentRecovery;
                case 16:
                    return Aco3FundTransfer;
                case 17:
                    return ManualAdjustmentToAco3FundTransfer;
                default:
                    throw new RuntimeException("Not a valid FendaTecTransactionType");
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes 1 to 4 follow declaration order. No constant stands for 0 or an unset status.
     */
    public enum FendaTecPaymentStatus {
        Deposited(1),
        DepositFailed(2),
        ChequeIssued(3),
        ForfeitedBackToSJ(4),
        ;

        private final int value;

        FendaTecPaymentStatus(int value) {
            this.value = value;
        }

        /**
         * Unmatched codes throw RuntimeException instead of returning a default status.
         */
        public static FendaTecPaymentStatus getFendaTecPaymentStatus(int value) {
            switch (value) {
                case 1:
                    return Deposited;
                case 2:
                    return DepositFailed;
                case 3:
                    return ChequeIssued;
                case 4:
                    return ForfeitedBackToSJ;
                default:
                    throw new RuntimeException("Not a valid FendaTecPaymentStatus");
            }
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * NotSet (code 0) is the fallback for the lookup below. This is one of the few enums here
     * whose lookup never throws.
     */
    public enum BankAccountType {
        NotSet(0, "NotSet"),
        Deposit(1, "Deposit"),
        Withdrawal(2, "Withdrawal"),
        ;

        private final int value;
        private final String name;

        BankAccountType(int input, String type) {
            this.value = input;
            this.name = type;
        }

        /**
         * Code 0 has no case of its own and reaches NotSet through default. The same path turns -1
         * or 3 into NotSet, so a bad code cannot be told apart from a real NotSet.
         */
        public static BankAccountType getBankAccountTypeFromInt(int value) {
            switch (value) {
                case 1:
                    return Deposit;
                case 2:
                    return Withdrawal;
                default:
                    return NotSet;
            }
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * NotSet's stored name is "None", so getName() and Enum.name() differ for that constant only.
     * The other seven reuse their identifier as their name.
     */
    public enum SubmissionFormat {
        NotSet(0, "None"),
        Adjustments(1, "Adjustments"),
        DirectBillDrugs(2, "DirectBillDrugs"),
        EDI(3, "EDI"),
        Paper(4, "Paper"),
        OnlineClaim(5, "OnlineClaim"),
        HSA(6, "HSA"),
        WSA(7, "WSA"),
        ;
        private final int value;
        private final String name;

        SubmissionFormat(int input, String type) {
            this.value = input;
            this.name = type;
        }

        /**
         * Codes 0 through 7 map one to one onto the eight constants; 8 or any negative value
         * throws RuntimeException.
         */
        public static SubmissionFormat getSubmissionFormatFromValue(int input) {
            switch (input) {
                case 0:
                    return NotSet;
                case 1:
                    return Adjustments;
                case 2:
                    return DirectBillDrugs;
                case 3:
                    return EDI;
                case 4:
                    return Paper;
                case 5:
                    return OnlineClaim;
                case 6:
                    return HSA;
                case 7:
                    return WSA;
                default:
                    throw new RuntimeException("Not a valid SubmissionFormat");
            }
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Each constant carries a display name, a short code and an Integer value from 0 to 5. None
     * has an empty short code.
     */
    public enum BenefitType {
        None("None", "", 0),
        ExtendedHealthCare("Extended Health Care", "EHC", 1),
        Vision("Vision Care", "VIS", 2),
        Dental("Dental Care", "DNT", 3),
        HSA("Health Spending Account", "HSA", 4),
        WSA("Wellness Spending Account", "WSA", 5);

        /**
         * The Integer argument is unboxed by the switch, so null throws NullPointerException. An
         * int outside 0..5 throws RuntimeException.
         */
        public static BenefitType getBenefitTypeFromValue(Integer value) {
            switch (value) {
                case 0:
                    return None;
                case 1:
                    return ExtendedHealthCare;
                case 2:
                    return Vision;
                case 3:
                    return Dental;
                case 4:
                    return HSA;
                case 5:
                    return WSA;
                default:
                    throw new RuntimeException("Not a valid BenefitType");
            }
        }

        /**
         * Matches only "Extended Health Care", "Vision" and "Dental". Every other string,
         * including the long names stored on HSA and WSA, returns None instead of throwing. A null
         * name still throws NullPointerException at the switch.
         */
        public static BenefitType getBenefitTypeFromLongName(String name) {
            switch (name) {
                case "Extended Health Care":
                    return ExtendedHealthCare;
                case "Vision":
                    return Vision;
                case "Dental":
                    return Dental;
                default:
                    return None;
            }
        }

        /**
         * Maps the short codes "EHC", "VIS", "DNT", "HSA" and "WSA" back to their constants.
         * Unmatched strings throw RuntimeException, unlike the long-name lookup above, which falls
         * back to None.
         */
        public static BenefitType getBenefitTypeFromShortName(String name) {
            switch (name) {
                case "EHC":
                    return ExtendedHealthCare;
                case "VIS":
                    return Vision;
                case "DNT":
                    return Dental;
                case "HSA":
                    return HSA;
                case "WSA":
                    return WSA;
                case "":
                    return None;
                default:
                    throw new RuntimeException("Not a valid BenefitType");
            }
        }

        private final String name;
        private final String shortName;
        private final Integer value;

        BenefitType(String fullName, String shortname, Integer benefitValue) {
            this.name = fullName;
            this.shortName = shortname;
            this.value = benefitValue;
        }

        public String getName() {
            return name;
        }

        public String getShortName() {
            return shortName;
        }

        public Integer getValue() {
            return value;
        }

        /**
         * Dental and Vision show their full name ("Dental Care", "Vision Care"), and every other
         * constant shows its short code. For example, ExtendedHealthCare displays "EHC" and None
         * displays its empty short code.
         */
        public String getDisplayName() {
            switch (this) {
                case Dental:
                case Vision:
                    return name;
                default:
                    return shortName;
            }
        }

        /**
         * Gives filter labels that differ from getDisplayName. Dental becomes "Dental" rather than
         * "Dental Care", and ExtendedHealthCare becomes its full name. HSA, WSA and None fall
         * through to their short codes.
         */
        public String getFilterDisplayName() {
            switch (this) {
                case Dental:
                    return "Dental";
                case Vision:
                    return "Vision";
                case ExtendedHealthCare:
                    return "Extended Health Care";
                default:
                    return shortName;
            }
        }

        /**
         * Returns a drawable resource id for each declared constant. The default of 0 is reached
         * only by a constant without a case, and all six current constants have one.
         */
        public int getIconId() {
            switch (this) {
                case None:
                    return 2131231028;
                case ExtendedHealthCare:
                    return R.drawable.branding_ehc_icon;
                case Vision:
                    return R.drawable.branding_vision_icon;
                case Dental:
                    return R.drawable.branding_dental_icon;
                case HSA:
                    return R.drawable.branding_hsa_icon;
                case WSA:
                    return R.drawable.branding_wsa_icon;
                default:
                    return 0;
            }
        }

        /**
         * Compares the Integer values with equals rather than ==, so the check does not depend on
         * boxed-value identity. It is true for values 1, 2 and 3 and returns a boxed Boolean.
         */
        public Boolean isOnlineClaimType() {
            return this.value.equals(ExtendedHealthCare.getValue())
                    || this.value.equals(Vision.getValue())
                    || this.value.equals(Dental.getValue());
        }

        /**
         * True only for values 4 and 5. None, at 0, is neither a spending-account type nor an
         * online-claim type.
         */
        public Boolean isFendaTecType() {
            return this.value.equals(HSA.getValue()) || this.value.equals(WSA.getValue());
        }

    }

    /**
     * Only two states exist: 1 is Draft and 2 is Submitted.
     */
    public enum ClaimSubmissionStatus {
        Draft(1),
        Submitted(2),
        ;

        private final Integer value;

        ClaimSubmissionStatus(Integer status) {
            this.value = status;
        }

        /**
         * Unboxes the Integer in the switch, so null throws NullPointerException. Any code other
         * than 1 or 2 throws RuntimeException.
         */
        public static ClaimSubmissionStatus getStatusFromValue(Integer statusValue) {
            switch (statusValue) {
                case 1:
                    return Draft;
                case 2:
                    return Submitted;
                default:
                    throw new RuntimeException("Not a valid status");
            }
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * Codes 0 to 3 follow declaration order, with 0 being the one that permits rating.
     */
    public enum ServiceProviderRatingResponseStatus {
        AllowedToRate(0),
        InvalidProvider(1),
        NoRecentClaimForProvider(2),
        ExistingRatingLocked(3),
        ;

        private final Integer value;

        ServiceProviderRatingResponseStatus(Integer status) {
            this.value = status;
        }

        /**
         * A null statusValue throws NullPointerException on unboxing. Codes outside 0..3 throw
         * RuntimeException.
         */
        public static ServiceProviderRatingResponseStatus getStatusFromValue(Integer statusValue) {
            switch (statusValue) {
                case 0:
                    return AllowedToRate;
                case 1:
                    return InvalidProvider;
                case 2:
                    return NoRecentClaimForProvider;
                case 3:
                    return ExistingRatingLocked;
                default:
                    throw new RuntimeException("Not a valid service provider rating response status");
            }
        }

        public Integer getValue() {
            return value;
        }
    }

    /**
     * Each constant has a display label and an Integer id. The enum also implements Comparator, so
     * any constant can be passed as a comparator that orders service types by id.
     */
    public enum ServiceType implements Comparator<ServiceType> {
        DENTAL("Dental", 10),
        PSYCHOLOGY("Psychology", 20),
        PHYSIOTHERAPY("Physiotherapy", 30),
        MASSAGE("Massage Therapy", 40),
        ACUPUNCTURE("Acupuncture", 50),
        DRUGS("Drugs", 60),
        CHIROPRACTIC("Chiropractic Care", 70),
        VISION("Vision", 80),
        EverythingElse("Something Else", 99),
        ;

        private final String serviceType;
        private final Integer id;

        ServiceType(String input, Integer id) {
            this.serviceType = input;
            this.id = id;
        }

        /**
         * Ids are multiples of ten from 10 to 80, plus 99 for EverythingElse. A value between
         * them, such as 45, throws RuntimeException.
         */
        public static ServiceType getServiceTypeFromValue(Integer input) {
            switch (input) {
                case 10:
                    return DENTAL;
                case 20:
                    return PSYCHOLOGY;
                case 30:
                    return PHYSIOTHERAPY;
                case 40:
                    return MASSAGE;
                case 50:
                    return ACUPUNCTURE;
                case 60:
                    return DRUGS;
                case 70:
                    return CHIROPRACTIC;
                case 80:
                    return VISION;
                case 99:
                    return EverythingElse;
                default:
                    throw new RuntimeException("Not a valid ServiceType");
            }
        }

        /**
         * Returning the label means string concatenation and any code calling toString shows
         * "Massage Therapy" rather than "MASSAGE".
         */
        @Override
        public String toString() {
            return serviceType;
        }

        /**
         * The receiver constant is ignored and only the two arguments' ids matter. For example,
         * DENTAL.compare(VISION, DRUGS) returns 1 because 80 > 60. Because ids rise in declaration
         * order, this ordering matches the enum's natural order.
         */
        @Override
        public int compare(ServiceType serviceType, ServiceType t1) {
            if (serviceType.getId() < t1.getId()) {
                return -1;
            } else if (serviceType.getId() > t1.getId()) {
                return 1;
            } else {
                return 0;
            }
        }

        public static boolean isDentalType(ServiceType serviceType) {
            return serviceType == DENTAL;
        }

        public static boolean isVisionType(ServiceType serviceType) {
            return serviceType == VISION;
        }

        /**
         * True for seven of the nine constants, every one except DENTAL and VISION. EverythingElse
         * therefore counts as both an EHC type and a WSA type.
         */
        public static boolean isEhcType(ServiceType serviceType) {
            return serviceType == PSYCHOLOGY
                    || serviceType == PHYSIOTHERAPY
                    || serviceType == MASSAGE
                    || serviceType == ACUPUNCTURE
                    || serviceType == CHIROPRACTIC
                    || serviceType == DRUGS
                    || serviceType == EverythingElse;
        }

        /**
         * Only EverythingElse qualifies.
         */
        public static boolean isWSAType(ServiceType serviceType) {
            return serviceType == EverythingElse;
        }

        /**
         * Returns true for every non-null constant and false only for null.
         */
        public static boolean isHSAType(ServiceType serviceType) {
            return serviceType != null;
        }

        /**
         * Returns one drawable id per constant. The default of 0 is reached only by a constant
         * without a case, and all nine have one.
         */
        public int getServiceTypeDrawableIntRes() {
            switch (this) {
                case DENTAL:
                    return R.drawable.neu_service_dental;
                case PSYCHOLOGY:
                    return R.drawable.neu_service_psychology;
                case PHYSIOTHERAPY:
                    return R.drawable.neu_service_physiotherapy;
                case MASSAGE:
                    return R.drawable.neu_service_massage_therapy;
                case ACUPUNCTURE:
                    return R.drawable.neu_service_acupuncture;
                case DRUGS:
                    return R.drawable.neu_service_drugs;
                case CHIROPRACTIC:
                    return R.drawable.neu_service_chiropractic_care;
                case VISION:
                    return R.drawable.neu_service_vision;
                case EverythingElse:
                    return R.drawable.neu_service_everything_else;
                default:
                    return 0;
            }
        }

        public Integer getId() {
            return id;
        }
    }

    public enum NotificationType {
        ADJUDICATION_FAILURE_CLAIM,
        INVALID_IMAGE,
        POSSIBLE_CREDIT_FORFEITURE,
        UPCOMING_SUBMISSION_DEADLINE,
        FLUSH,
        ADJUDICATION_FAILURE_HSA_WSA,
        UNKNOWN
    }

    public enum NorveRoMode {
        FIX,
        RESUBMIT
    }

    public enum NorveRoValidationError {
        EMPTY_RECEIPT,
        EMPTY_EOB,
        BAD_RECEIPT,
        BAD_EOB,
        RESUBMIT_NEEDS_ATTACHMENT
    }

    public enum DependantDeclarationDate {
        FROM,
        TO
    }

    /**
     * Has no reverse lookup; the codes 0 and 1 are only read out through getValue.
     */
    public enum OverageDependantDeclarationStatus {
        Undeclared(0),
        Declared(1);

        private final int value;

        OverageDependantDeclarationStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }
    }

    public enum ClaimFilterDate {
        FROM,
        TO
    }

    /**
     * NULL, at code 0, is the fallback for the lookup below, so it never throws.
     */
    public enum MyBenefitsFendaTecSectionCallToActionButtonBehaviour {
        NULL(0),
        VIEW_ACTIVITY(1),
        NO_ACTIVITY(2),
        SET_ALLOCATION(3);

        private final int value;

        MyBenefitsFendaTecSectionCallToActionButtonBehaviour(int newValue) {
            this.value = newValue;
        }

        /**
         * Codes 1 to 3 map to their constants. Any other int returns NULL, e.g. both 0 and 9.
         */
        public static MyBenefitsFendaTecSectionCallToActionButtonBehaviour getButtonBehaviour(int value) {
            switch (value) {
                case 1:
                    return VIEW_ACTIVITY;
                case 2:
                    return NO_ACTIVITY;
                case 3:
                    return SET_ALLOCATION;
                default:
                    return NULL;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * NULL (0) acts as the fallback, and codes 1 to 8 map in declaration order.
     */
    public enum FendaTecSectionStatus {
        NULL(0),
        ON_HOLD(1),
        IN_RUNOFF(2),
        TERMINATED(3),
        CANCELLED(4),
        ACTIVE(5),
        EXPIRED(6),
        UNALLOCATED(7),
        COMING_SOON(8)
        ;

        private final int value;

        FendaTecSectionStatus(int newValue) {
            this.value = newValue;
        }

        /**
         * Unmatched codes return NULL rather than throwing. For example, getStatus(5) gives ACTIVE
         * while getStatus(9) gives NULL.
         */
        public static FendaTecSectionStatus getStatus(int value) {
            switch (value) {
                case 1:
                    return ON_HOLD;
                case 2:
                    return IN_RUNOFF;
                case 3:
                    return TERMINATED;
                case 4:
                    return CANCELLED;
                case 5:
                    return ACTIVE;
                case 6:
                    return EXPIRED;
                case 7:
                    return UNALLOCATED;
                case 8:
                    return COMING_SOON;
                default:
                    return NULL;
            }
        }

        public int getValue() {
            return this.value;
        }
    }

    /**
     * The stored value is the full account name. There is no lookup from that string back to a
     * constant.
     */
    public enum SavingsAccountType {
        TFSA("Tax-Free Savings Account"),
        RRSP("Registered Retirement Savings Plan");

        private final String value;

        SavingsAccountType(String newValue) {
            this.value = newValue;
        }

        public String getValue(){
            return this.value;
        }
    }

    /**
     * Stored strings are plural lower-camel keys, which differ from the singular keys DocumentType
     * uses.
     */
    public enum DownloadableDocumentType {
        EOB("explanationsOfBenefits"),
        PREMIUM("premiums"),
        PREDETERMINATION("predeterminations"),
        TAXSLIP("taxSlips"),
        EDB("extendedDisabilityBenefits"),
        FORM("forms"),
        SPECAUTH("specialAuthorizations");

        private final String value;

        DownloadableDocumentType(String newValue) {
            this.value = newValue;
        }

        /**
         * The matched strings equal the stored values, so getType(X.getValue()) returns X for all
         * seven constants. Anything else throws IllegalStateException, and null throws
         * NullPointerException.
         */
        public static DownloadableDocumentType getType(String value) {
            switch (value) {
                case "explanationsOfBenefits":
                    return EOB;
                case "predeterminations":
                    return PREDETERMINATION;
                case "premiums":
                    return PREMIUM;
                case "extendedDisabilityBenefits":
                    return EDB;
                case "taxSlips":
                    return TAXSLIP;
                case "forms":
                    return FORM;
                case "specialAuthorizations":
                    return SPECAUTH;
                default:
                    throw new IllegalStateException("Unexpected value: " + value);
            }
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns a string resource id, not text; the caller resolves it through a Context. The
         * throwing default is reached only by a constant without a case, and all seven have one.
         */
        public int getDisplayTitle() {
            switch (this) {
                case EOB:
                    return R.string.explanationOfBenefits;
                case PREDETERMINATION:
                    return R.string.predeterminations;
                case PREMIUM:
                    return R.string.premiums;
                case SPECAUTH:
                    return R.string.special_authorization;
                case TAXSLIP:
                    return R.string.taxSlips;
                case EDB:
                    return R.string.extended_disability_benefit;
                case FORM:
                    return R.string.forms;
                default:
                    throw new IllegalStateException("Unexpected value: " + value);
            }
        }

    }

    /**
     * Codes 0 to 2 pair with the display strings below.
     */
    public enum PlanType {
        DRASALOR(0),
        MY_RETIREE(1),
        ALL(2);

        private final int value;

        /**
         * These are compile-time String constants, which lets getPlanTypeEnum use them as case
         * labels. Keep them final and initialized with literals.
         */
        private final static String allPlans = "All Plans";
        private final static String drasalorPlan = "DRASALOR";
        private final static String myRetireePlan = "MyRetiree Plan";



        PlanType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Accepts only 0, 1 and 2, and throws RuntimeException for anything else.
         */
        public static PlanType getPlanType(int selectedValue) {
            switch (selectedValue) {
                case 0:
                    return DRASALOR;
                case 1:
                    return MY_RETIREE;
                case 2:
                    return ALL;
                default:
                    throw new RuntimeException("Not a valid PlanType");
            }
        }

        /**
         * A static method that takes the constant as an argument. A null planType throws
         * NullPointerException at the switch, and the null-returning default is not reached by the
         * three declared constants.
         */
        public static String getDisplayName(PlanType planType) {
            switch (planType) {
                case DRASALOR:
                    return drasalorPlan;
                case MY_RETIREE:
                    return myRetireePlan;
                case ALL:
                    return allPlans;
                default:
                    return null;
            }
        }

        /**
         * Reverses getDisplayName, e.g. "MyRetiree Plan" gives MY_RETIREE. Unmatched strings
         * return null instead of throwing, so callers must check the result, and a null argument
         * throws NullPointerException.
         */
        public static PlanType getPlanTypeEnum(String value) {
            switch (value) {
                case allPlans:
                    return ALL;
                case drasalorPlan:
                    return DRASALOR;
                case myRetireePlan:
                    return MY_RETIREE;
                default:
                    return null;
            }
        }
    }

    // The CoverageRestrictionType object provides the heading, description, icon and link for each type of drug coverage restriction
    public enum CoverageRestrictionType {
        hasEga,
        requiresSpecialAuthorization,
        isStepTherapyDrug,
        isMaintenanceDrug,
        isSubjectToTarp;

        /**
         * Returns a two-element array, title first and description second, both resolved through
         * the given Context.
         */
        public String[] coverageRestrictionDesc(Context context) {
            switch (this) {
                case hasEga:
                    return new String[]{context.getString( R.string.ega_title ), context.getString( R.string.ega_description )};
                case requiresSpecialAuthorization:
                    return new String[]{context.getString( R.string.special_authorization_title ), context.getString( R.string.special_authorization_description )};
                case isStepTherapyDrug:
                    return new String[]{context.getString( R.string.step_therapy_drug_title ), context.getString( R.string.step_therapy_drug_description )};
                case isMaintenanceDrug:
                    return new String[]{context.getString( R.string.maintenance_drug_title ), context.getString( R.string.maintenance_drug_description )};
                case isSubjectToTarp:
                    return new String[]{context.getString( R.string.tarp_title ), context.getString( R.string.tarp_description )};
                default:
                    return null;
            }
        }

        /**
         * Headings are hard-coded English literals rather than string resources, so they are not
         * localized the way coverageRestrictionDesc's text is.
         */
        public String coverageRestrictionHeading() {
            switch (this) {
                case hasEga:
                    return "Generic Alternative Pricing";
                case requiresSpecialAuthorization:
                    return "Special Authorization";
                case isStepTherapyDrug:
                    return "Step Therapy";
                case isMaintenanceDrug:
                    return "Maintenance Drug";
                case isSubjectToTarp:
                    return "TARP Program";
                default:
                    return null;
            }
        }

        /**
         * Reads the static cache once into a local, so the null check and the getter call use the
         * same instance. While nothing is cached, every constant gets the same default URL.
         * Otherwise each constant maps to its own getter on the cached model.
         */
        public String coverageRestrictionUrl() {
            CoverageRestrictionLinksModel cachedCoverageRestrictionLinksModel = CoverageRestrictionLinksModel.cached;
            if( cachedCoverageRestrictionLinksModel == null ){
                return CoverageRestrictionLinksModel.defaultUrl;
            }
            switch (this) {
                case hasEga:
                    return cachedCoverageRestrictionLinksModel.getAlternatePricing();
                case requiresSpecialAuthorization:
                    return cachedCoverageRestrictionLinksModel.getSpecialAuthorization();
                case isStepTherapyDrug:
                    return cachedCoverageRestrictionLinksModel.getStepTherapy();
                case isMaintenanceDrug:
                    return cachedCoverageRestrictionLinksModel.getMaintenanceDrug();
                case isSubjectToTarp:
                    return cachedCoverageRestrictionLinksModel.getTarp();
                default:
                    return null;
            }
        }

        /**
         * Each constant maps to one drawable, fetched through the helper below.
         */
        public Drawable coverageRestrictionIcon(Context context) {
            switch (this) {
                case hasEga:
                    return getDrawable(context, R.drawable.popuplayouts_generic_alternative_pricing_icon);
                case requiresSpecialAuthorization:
                    return getDrawable(context, R.drawable.popuplayouts_specialauth_icon);
                case isStepTherapyDrug:
                    return getDrawable(context, R.drawable.popuplayouts_step_icon);
                case isMaintenanceDrug:
                    return getDrawable(context, R.drawable.popuplayouts_maintenance_icon);
                case isSubjectToTarp:
                    return getDrawable(context, R.drawable.popuplayouts_tarp_icon);
                default:
                    return null;
            }
        }

        /**
         * Delegates drawable loading to ResourceCompat so that every icon case goes through one
         * call.
         */
        private static Drawable getDrawable(Context context, int resId) {
            return ResourceCompat.getDrawable(context, resId);
        }
    }

    // The DrugCoverageIcon is used to track which of the four DrugCoverageIcon states applies
    public enum DrugCoverageIcon {
        COVERED,
        NOT_COVERED,
        PARTIALLY_COVERED,
        UNKNOWN
    }

    // The TorleLorVersion is used to track which version of the Drug Inquiry functionality is being requested
    public enum TorleLorVersion {
        V1,
        V2,
        V3
    }

    /**
     * Codes are exposed as a public final field rather than through a getter.
     */
    public enum TorleLorV3SearchType {
        DIN(0),
        NAME(1),
        UNDEFINED(2);

        public final int value;

        TorleLorV3SearchType(int newValue){
            value = newValue;
        }

        /**
         * Compares the input against each constant's value instead of using a switch. For example,
         * 1 returns NAME, while 2, -1 and any other int return UNDEFINED, so this lookup never
         * throws.
         */
        public static TorleLorV3SearchType intToSearchType(int searchType) {
            if (searchType == DIN.value) return DIN;
            if (searchType == NAME.value) return NAME;
            return UNDEFINED;
        }
    }

}
