/*
 * Holds a claim's status as text from JSON and maps its description to a ribbon drawable and a
 * text colour resource. Both mappings lower-case the description before comparing it with the
 * fixed phrases below. Case in the data therefore makes no difference, but wording and spacing
 * must match exactly. Any description with no match falls to a default ribbon and the default
 * colour.
 */
package com.drasalor.myasebp.model.Models.claims;

import com.drasalor.myasebp.R;

import app.util.StringUtils;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public class ClaimStatus implements Serializable {

  /**
   * Every phrase is lower case so that it can match the lowered description.
   */
  private static final String ACTION_REQUIRED = "action required";
  private static final String ELIGIBLE = "eligible";
  private static final String ELIGIBLE_AWAITING_CREDITS = "eligible (awaiting credits)";
  private static final String FIX_ATTACHMENT = "fix attachment";
  private static final String FULLY_COVERED = "fully covered";
  private static final String FULLY_PAID = "fully paid";
  private static final String INELIGIBLE = "ineligible";
  private static final String INELIGIBLE_ONLINE_CLAIM = "ineligible online claim";
  private static final String NOT_COVERED = "not covered";
  private static final String PARTIALLY_COVERED = "partially covered";
  private static final String PARTIALLY_PAID = "partially paid";
  private static final String RECEIPT_REQUIRED = "receipt required";
  private static final String REQUIRES_CORRECTION = "requires correction";
  private static final String REVERSAL = "reversal";
  private static final String REVERSED = "reversed";
  private static final String UNDER_REVIEW = "under review";

  @SerializedName("outcome")
  private String outcome;

  /**
   * Read from the JSON "status" entry; it appears only in toString.
   */
  @SerializedName("status")
  private String statusName;

  @SerializedName("statusDescription")
  private final String statusDescription;

  /**
   * Only the description is set here, so outcome and statusName stay null until Gson fills them.
   */
  public ClaimStatus(String statusDescription) {
    this.statusDescription = statusDescription;
  }

  public String getOutcome() {
    return outcome;
  }

  public String getStatusDescription() {
    return statusDescription;
  }

    /**
     * For example, "Partially Paid" becomes "partially paid" and maps to ribbon_benefit_paid,
     * while "Pending" matches nothing and maps to ribbon_default. A null description throws
     * NullPointerException at toLowerCase.
     */
    public Integer getStatusRibbon() {
        switch (getStatusDescription().toLowerCase()) {
            case UNDER_REVIEW:
                return R.drawable.ribbon_under_review;
            case RECEIPT_REQUIRED:
            case FIX_ATTACHMENT:
            case REQUIRES_CORRECTION:
            case ACTION_REQUIRED:
                return R.drawable.ribbon_action_required;
            case INELIGIBLE:
            case NOT_COVERED:
            case INELIGIBLE_ONLINE_CLAIM:
                return R.drawable.ribbon_ineligible;
            case ELIGIBLE_AWAITING_CREDITS:
            case ELIGIBLE:
                return  R.drawable.ribbon_eligible;
            case PARTIALLY_COVERED:
            case FULLY_COVERED:
            case PARTIALLY_PAID:
            case FULLY_PAID:
                return R.drawable.ribbon_benefit_paid;
            case REVERSED:
            case REVERSAL:
                return R.drawable.ribbon_reversed;
            default:
                return R.drawable.ribbon_default;
        }
    }

    /**
     * The colour groups differ from the ribbon groups. Fix attachment, eligible awaiting credits,
     * reversed, reversal and any unknown text all fall to green_2_dark. So "Eligible (awaiting
     * credits)" gets the eligible ribbon but not the green used for plain "eligible".
     */
    public Integer getTextColour(){
        switch (getStatusDescription().toLowerCase()) {
            case UNDER_REVIEW:
            case RECEIPT_REQUIRED:
            case REQUIRES_CORRECTION:
            case INELIGIBLE:
            case NOT_COVERED:
            case INELIGIBLE_ONLINE_CLAIM:
            case PARTIALLY_COVERED:
            case FULLY_COVERED:
            case PARTIALLY_PAID:
            case FULLY_PAID:
                return R.color.dark_blue;
            case ELIGIBLE:
                return R.color.green;
            // Action required shares its result with the default branch.
            case ACTION_REQUIRED:
            default:
                return R.color.green_2_dark;
        }
    }

  @Override
  public String toString() {
    // Builds a one-line summary of the three fields, each passed through
    // StringUtils.nullToLiteral.
    return
        "statusName: " + StringUtils.nullToLiteral(statusName) + ", " +
        "statusDescription: " + StringUtils.nullToLiteral(statusDescription) + ", " +
        "outcome: " + StringUtils.nullToLiteral(outcome);
  }
}
