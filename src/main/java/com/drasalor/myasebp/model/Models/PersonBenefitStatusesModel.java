/*
 * Lists benefit statuses for one certificate number, each as a nested BenefitStatusModel holding a
 * benefit name, two coverage flags and a last active coverage date. All fields are final and there
 * are no setters, so after construction only Gson's reflective filling can change them.
 */
package com.drasalor.myasebp.model.Models;

import java.util.Date;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PersonBenefitStatusesModel {

    @SerializedName("certificateNumber")
    private final String certificateNumber;

    @SerializedName("benefitStatuses")
    private final List<BenefitStatusModel> benefitStatuses;

    public PersonBenefitStatusesModel(String certificateNumber, List<BenefitStatusModel> benefitStatuses){
        this.certificateNumber = certificateNumber;
        this.benefitStatuses = benefitStatuses;
    }

    public List<BenefitStatusModel> getBenefitStatuses() {
        return benefitStatuses;
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public static class BenefitStatusModel {

        @SerializedName("benefitName")
        private final String benefitName;

        /**
         * Boxed Boolean, so a missing key gives null, and unboxing isCoveredToday() in a condition
         * then throws NullPointerException. The same holds for hadCoverageInClaimingWindow.
         */
        @SerializedName("isCoveredToday")
        private final Boolean isCoveredToday;

        @SerializedName("hadCoverageInClaimingWindow")
        private final Boolean hadCoverageInClaimingWindow;

        @SerializedName("lastActiveCoverageDate")
        private final Date lastActiveCoverageDate;

        public BenefitStatusModel(String benefitName, Boolean isCoveredToday, Boolean hadCoverageInClaimingWindow){
            this.benefitName = benefitName;
            this.isCoveredToday = isCoveredToday;
            this.hadCoverageInClaimingWindow = hadCoverageInClaimingWindow;
            // A final field must be assigned here, so the date starts null. The constructor offers
            // no way to pass one in.
            lastActiveCoverageDate = null;
        }

        public String getBenefitName() {
            return benefitName;
        }

        public Date getLastActiveCoverageDate() {
            return lastActiveCoverageDate;
        }

        public Boolean hadCoverageInClaimingWindow() {
            return hadCoverageInClaimingWindow;
        }

        public Boolean isCoveredToday() {
            return isCoveredToday;
        }
    }
}
