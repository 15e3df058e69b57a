/*
 * Copies a dependant's certificate number, first name and age, plus the benefit status list, into
 * one Model item at construction; afterwards only the certificate number and name can be read or
 * changed.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.model.Models.FamilyDependant;
import com.drasalor.myasebp.model.Models.PersonBenefitStatusesModel;

import java.util.List;

@SuppressWarnings("unused")
public class PatientListModel implements Model {
    private final int age;
    private final List<PersonBenefitStatusesModel.BenefitStatusModel> dependantBenefits;
    private String certificateNumber;
    private String name;

    /**
     * Both arguments and the dependant's name must be non-null, since each is dereferenced here.
     */
    public PatientListModel(FamilyDependant dependant, PersonBenefitStatusesModel benefitStatusesModel) {
        this.certificateNumber = dependant.getCertificateNumber();
        this.name = dependant.getName().getFirst();
        this.age = dependant.getAge();
        this.dependantBenefits = benefitStatusesModel.getBenefitStatuses();
    }

    public String getCertificateNumber() {
        return certificateNumber;
    }

    public String getName() {
        return name;
    }

    public void setCertificateNumber(String certificateNumber) {
        this.certificateNumber = certificateNumber;
    }

    public void setName(String name) {
        this.name = name;
    }
}
