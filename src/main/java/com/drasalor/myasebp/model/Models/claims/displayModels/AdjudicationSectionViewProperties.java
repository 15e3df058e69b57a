/*
 * Decides which optional sections of a claim detail view appear, using the claim submission and
 * the item's position index. Product, provider, quantity, tooth code and source appear only at
 * index 0. Plan year, subcategory, messages and the FendaTec branch of the category check ignore
 * the index. Each adjudication check tests isAdjudicated first and relies on && stopping early, so
 * getAdjudicationInformation is read only for adjudicated claims.
 */
package com.drasalor.myasebp.model.Models.claims.displayModels;

import com.drasalor.myasebp.model.Models.claims.ClaimSubmissionViewModel;

public class AdjudicationSectionViewProperties {
    private final ClaimSubmissionViewModel claimSubmission;
    private final int index;

    public AdjudicationSectionViewProperties(ClaimSubmissionViewModel claimSubmission, int index) {
        this.claimSubmission = claimSubmission;
        this.index = index;
    }

    /**
     * True when the first item is adjudicated with a non-empty category. It is also true at any
     * index when FendaTec info has a non-empty category, so index 2 with a FendaTec category still
     * shows the layout.
     */
    public boolean shouldShowCategoryLayout() {
        return (index == 0
                && claimSubmission.isAdjudicated()
                && claimSubmission.getAdjudicationInformation().getClaimCategory() != null
                && !claimSubmission.getAdjudicationInformation().getClaimCategory().isEmpty()

        ) || (claimSubmission.getFendaTecInfo() != null
                && claimSubmission.getFendaTecInfo().getCategory() != null
                && !claimSubmission.getFendaTecInfo().getCategory().isEmpty()
        );
    }

    /**
     * Shows at any index when there is at least one adjudication message or a non-empty status
     * reason; an empty message list counts as no messages.
     */
    public boolean shouldShowMessagesLayout() {
        return (claimSubmission.isAdjudicated()
                && claimSubmission.getAdjudicationInformation().getMessages() != null
                && claimSubmission.getAdjudicationInformation().getMessages().size() > 0) ||
                (claimSubmission.getStatusReason() != null
                        && !claimSubmission.getStatusReason().isEmpty());
    }

    public boolean shouldShowPlanYear() {
        return claimSubmission.getFendaTecInfo() != null
                && claimSubmission.getFendaTecInfo().getPlanYear() != null
                && !claimSubmission.getFendaTecInfo().getPlanYear().isEmpty();
    }

    /**
     * Needs index 0, an adjudicated claim and a non-null, non-empty product description.
     */
    public boolean shouldShowProductLayout() {
        return index == 0 &&
                claimSubmission.isAdjudicated() &&
                claimSubmission.getAdjudicationInformation().getProductDescription() != null &&
                !claimSubmission.getAdjudicationInformation().getProductDescription().isEmpty();
    }

    public boolean shouldShowProviderLayout() {
        return index == 0 &&
                claimSubmission.isAdjudicated() &&
                claimSubmission.getAdjudicationInformation().getProvider() != null &&
                !claimSubmission.getAdjudicationInformation().getProvider().isEmpty();
    }

    public boolean shouldShowQuantityLayout() {
        return index == 0 &&
                claimSubmission.isAdjudicated() &&
                claimSubmission.getAdjudicationInformation().getQuantityApproved() != null &&
                !claimSubmission.getAdjudicationInformation().getQuantityApproved().isEmpty()
                ;
    }

    /**
     * Shown for the first item whenever the source text is non-empty; adjudication does not matter
     * here.
     */
    public boolean shouldShowSourceLayout() {
        return index==0 && !claimSubmission.getSource().isEmpty();
    }

    public boolean shouldShowSubCategoryLayout() {
        return claimSubmission.getFendaTecInfo() != null
                && claimSubmission.getFendaTecInfo().getSubCategory() != null
                && !claimSubmission.getFendaTecInfo().getSubCategory().isEmpty();
    }

    /**
     * Requires only a non-null tooth and surface code, with no emptiness test.
     */
    public boolean shouldShowToothAndSurfaceCodeLayout() {
        return index == 0 &&
                claimSubmission.isAdjudicated() &&
                claimSubmission.getAdjudicationInformation().getToothAndSurfaceCode() != null;
    }
}
