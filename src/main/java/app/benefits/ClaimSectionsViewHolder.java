/*
 * RecyclerView holder for a summary panel holding two ClaimExpandableSection blocks, built over
 * rowOne and rowTwo. When hasPlayer is true, the two-argument constructor also shows the player
 * area and toggle row in both sections. The remaining helpers forward to those sections.
 */
package app.benefits;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.SummaryPanelBinding;

public class ClaimSectionsViewHolder extends RecyclerView.ViewHolder {
    public final ClaimExpandableSection firstSection;
    public final ClaimExpandableSection secondSection;
    private final SummaryPanelBinding binding;

    public ClaimSectionsViewHolder(SummaryPanelBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
        this.firstSection = new ClaimExpandableSection(binding.rowOne);
        this.secondSection = new ClaimExpandableSection(binding.rowTwo);
    }

    public ClaimSectionsViewHolder(SummaryPanelBinding binding, Boolean hasPlayer){
        this(binding);
        if(hasPlayer){
            firstSection.showPlayer();
            secondSection.showPlayer();
            firstSection.showToggle();
            secondSection.showToggle();
        }
    }

    public SummaryPanelBinding getBinding() {
        return binding;
    }

    /**
     * Only hides each section's primary button; it leaves the expandable rows as they are.
     */
    public void collapseAll(){
        firstSection.hideDetails();
        secondSection.hideDetails();
    }

    public void showFirstDetails(){
        firstSection.showDetails();
    }
}
