/*
 * Call order: attachView, then setReferenceId and setResubmitReasons, then loadWorkingCopy;
 * detachView when the screen goes away.
 */
package app.norvero;

import com.drasalor.myasebp.model.Models.Enums;

import java.util.ArrayList;

/**
 * Presenter of the fix-or-resubmit screen. The screen sets the reference id and the resubmit
 * reasons, then loads the working copy.
 */
public interface NorveRoPresenter {

    void attachView(NorveRoView view);

    void detachView();

    void setReferenceId(String referenceId);

    void setResubmitReasons(ArrayList<String> resubmitReasons);

    void loadWorkingCopy();

    void setEobRequired(boolean eobRequired);

    boolean isSubmitting();

    boolean hasNewAttachments();

    boolean validate();

    void submit();

    void deleteAttachment(String attachmentId, Enums.DocumentType documentType);
}
