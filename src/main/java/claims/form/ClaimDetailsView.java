/*
 * Declares the claim details screen contract that a presenter drives. Setters and show/hide
 * methods push counts, summary groups, categories, dates and loading or dialog state into the
 * view. Getters read back what the user entered: amount, claim type, submission date, description
 * and attachments.
 */
package claims.form;

import com.drasalor.myasebp.model.Models.ClaimAttachmentModel;
import com.drasalor.myasebp.model.Models.FendaTecClaimCategory;
import com.drasalor.myasebp.model.Models.claims.ClaimSummaryGroup;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public interface ClaimDetailsView {

    void setTotalCount(int count);

    void setPageIndex(int pageIndex);

    void showSummaryGroups(List<ClaimSummaryGroup> groups);

    void setCategories(List<FendaTecClaimCategory> categories);

    void setSelectedIndex(int i);

    void setSubmitEnabled(boolean isEnabled);

    void setNote(String note);

    /**
     * Returns a BigDecimal, so exact decimal amounts reach the caller without floating-point
     * rounding.
     */
    BigDecimal getAmount();

    String getClaimType();

    void setDateRange(Date startDate, Date endDate);

    Date getSubmissionDate();

    void setEditable(boolean editable);

    void setRowCount(int value);

    void refreshView();

    void showLoading();

    /**
     * Visibility is passed as an int code rather than a boolean, and this interface does not limit
     * which values are accepted.
     */
    void setCategoryVisibility(int visibility);

    void hideConfirmation();

    void showConfirmation();

    void hideDetails();

    String getDescription();

    void finishView();

    void showDeleteDialog();

    void showEmptyState();

    void dismissDialog();

    /**
     * Both attachment lists share one element type, so the full list and the chosen subset can be
     * compared item by item.
     */
    List<ClaimAttachmentModel> getAttachments();

    List<ClaimAttachmentModel> getSelectedAttachments();

    void showAttachmentPicker();

    void setLoadingVisible(boolean visible);

    void setAttachmentCount(int count);
}
