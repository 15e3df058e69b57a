/*
 * Holds the contact details that Gson reads from JSON: phone numbers, email, address, regular and
 * summer hours, travel assistance numbers, booking and closure text with links, and EFAP numbers
 * by language. Callers use showEfapSection to decide whether EFAP details exist, then
 * getEnglishEfapNumbers to pick the English entry, which falls back to an empty placeholder
 * object. equals and hashCode cover the same set of fields, which leaves out contactUsSubjects, so
 * two objects with different subject lists can still be equal.
 */
package com.drasalor.myasebp.model.Models;

import com.drasalor.myasebp.model.Models.Contact.EfapContactNumber;
import com.drasalor.myasebp.model.Models.Contact.EmptyEfapContactNumber;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class ContactInformation implements Serializable {

    @SerializedName("localPhoneNumber")
    private String localPhoneNumber;

    @SerializedName("emailAddress")
    private String emailAddress;

    /**
     * Read from the JSON key physicalAddress but exposed as getLocation.
     */
    @SerializedName("physicalAddress")
    private String location;

    @SerializedName("contactHours")
    private String contactHours;

    @SerializedName("contactDays")
    private String contactDays;

    @SerializedName("showTravelInfo")
    private boolean showTravelInfo;

    @SerializedName("travelPhoneNumberDomestic")
    private String travelPhoneNumberDomestic;

    @SerializedName("travelPhoneNumberDomesticDescription")
    private String travelPhoneNumberDomesticDescription;

    @SerializedName("allOtherCountriesTravelPhoneNumber")
    private String allOtherCountriesTravelPhoneNumber;

    @SerializedName("allOtherCountriesTravelPhoneNumberDescription")
    private String allOtherCountriesTravelPhoneNumberDescription;

    @SerializedName("travelPlanId")
    private String travelPlanId;

    @SerializedName("retireeTravelPlanId")
    private String retireeTravelPlanId;

    /**
     * Not part of equals or hashCode.
     */
    @SerializedName("contactUsSubjects")
    private String[] contactUsSubjects;

    /**
     * Compared with List.equals in equals, so order matters and each element is checked with
     * EfapContactNumber's own equals.
     */
    @SerializedName("efapContactNumbers")
    private List<EfapContactNumber> efapContactNumbers;

    @SerializedName("summerContactHours")
    private String summerContactHours;

    @SerializedName("summerContactDays")
    private String summerContactDays;

    @SerializedName("bookMeetingOrCallDescription")
    private String bookMeetingOrCallDescription;

    @SerializedName("bookMeetingOrCallLink")
    private String bookMeetingOrCallLink;

    @SerializedName("daysClosedDescription")
    private String daysClosedDescription;

    @SerializedName("daysClosedLink")
    private String daysClosedLink;

    @SerializedName("bookingsAndDropOffHoursDescription")
    private String bookingsAndDropOffHoursDescription;

    @SerializedName("bookingsAndDropOffClosedHoursDescription")
    private String bookingsAndDropOffClosedHoursDescription;

    public ContactInformation() { };
    /**
     * Sets only the email. Every other field stays null or false.
     */
    public ContactInformation(String em) {
        emailAddress = em;
    }

    /**
     * Returns the array held in the field, so a change a caller makes to it is seen by this
     * object.
     */
    public String[] getContactUsSubjects() {
        return contactUsSubjects;
    }

    public String getAllOtherCountriesTravelPhoneNumber() {
        return allOtherCountriesTravelPhoneNumber;
    }

    /**
     * Null-safe. It is false both for a missing list and for an empty one.
     */
    public boolean showEfapSection(){
        return (efapContactNumbers == null) ? false : !efapContactNumbers.isEmpty();
    }

    /**
     * Iterates the list without a null check, so call it only when showEfapSection is true. The
     * match on "English" is exact and case-sensitive, and every entry must have a non-null
     * language. When no entry matches, it returns a new EmptyEfapContactNumber instead of null.
     */
    public EfapContactNumber getEnglishEfapNumbers(){
        for (EfapContactNumber efapContactNumber : efapContactNumbers) {
            if (efapContactNumber.getLanguage().equals("English"))
                return efapContactNumber;
        }
        return new EmptyEfapContactNumber();
    }

    public String getLocalPhoneNumber() {
        return localPhoneNumber;
    }

    public String getContactDays() {
        return contactDays;
    }

    public String getContactHours() {
        return contactHours;
    }

    public String getSummerContactDays() {
        return summerContactDays;
    }

    public String getSummerContactHours() {
        return summerContactHours;
    }

    public String getLocation() {
        return location;
    }

    public String getTravelPhoneNumberDomestic() {
        return travelPhoneNumberDomestic;
    }

    public String getTravelPlanId() {
        return travelPlanId;
    }

    public String getRetireeTravelPlanId() {
        return retireeTravelPlanId;
    }

    /**
     * Reports the JSON flag showTravelInfo.
     */
    public boolean showTravelEmergencySection(){
        return showTravelInfo;
    }

    public String getDaysClosedDescription() {
        return daysClosedDescription;
    }

    public String getDaysClosedLink() {
        return daysClosedLink;
    }

    public String getBookingsAndDropOffHoursDescription() {
        return bookingsAndDropOffHoursDescription;
    }

    public String getBookingsAndDropOffClosedHoursDescription() {
        return bookingsAndDropOffClosedHoursDescription;
    }

    public String getBookMeetingOrCallDescription() {
        return bookMeetingOrCallDescription;
    }

    public String getBookMeetingOrCallLink() {
        return bookMeetingOrCallLink;
    }

    /**
     * Ends early on identity, then rejects null or a different runtime class before comparing
     * fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        ContactInformation that = (ContactInformation) o;

        // The primitive showTravelInfo is boxed on both sides, so its comparison is the same as
        // ==.
        return !(!Objects.equals(localPhoneNumber, that.localPhoneNumber) || !Objects.equals(emailAddress, that.emailAddress) ||
                !Objects.equals(location, that.location) || !Objects.equals(contactHours, that.contactHours) ||
                !Objects.equals(contactDays, that.contactDays) || !Boolean.valueOf(showTravelInfo).equals(that.showTravelInfo) ||
                !Objects.equals(travelPhoneNumberDomestic, that.travelPhoneNumberDomestic) ||
                !Objects.equals(travelPhoneNumberDomesticDescription, that.travelPhoneNumberDomesticDescription) ||
                !Objects.equals(allOtherCountriesTravelPhoneNumber, that.allOtherCountriesTravelPhoneNumber) ||
                !Objects.equals(allOtherCountriesTravelPhoneNumberDescription, that.allOtherCountriesTravelPhoneNumberDescription) ||
                !Objects.equals(travelPlanId, that.travelPlanId) ||
                !Objects.equals(retireeTravelPlanId, that.retireeTravelPlanId) ||
                !Objects.equals(efapContactNumbers, that.efapContactNumbers) ||
                !Objects.equals(summerContactHours, that.summerContactHours) ||
                !Objects.equals(summerContactDays, that.summerContactDays) ||
                !Objects.equals(bookMeetingOrCallDescription, that.bookMeetingOrCallDescription) ||
                !Objects.equals(bookMeetingOrCallLink, that.bookMeetingOrCallLink) ||
                !Objects.equals(daysClosedDescription, that.daysClosedDescription) ||
                !Objects.equals(daysClosedLink, that.daysClosedLink) ||
                !Objects.equals(bookingsAndDropOffHoursDescription, that.bookingsAndDropOffHoursDescription) ||
                !Objects.equals(bookingsAndDropOffClosedHoursDescription, that.bookingsAndDropOffClosedHoursDescription));
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects get equal hash codes.
     */
    @Override
    public int hashCode() {
        return Objects.hash(localPhoneNumber, emailAddress, location, contactHours, contactDays, showTravelInfo,
                travelPhoneNumberDomestic, travelPhoneNumberDomesticDescription, allOtherCountriesTravelPhoneNumber,
                allOtherCountriesTravelPhoneNumberDescription, travelPlanId, retireeTravelPlanId, efapContactNumbers,
                summerContactHours, summerContactDays, bookMeetingOrCallDescription, bookMeetingOrCallLink, daysClosedDescription,
                daysClosedLink, bookingsAndDropOffHoursDescription, bookingsAndDropOffClosedHoursDescription);
    }
}
