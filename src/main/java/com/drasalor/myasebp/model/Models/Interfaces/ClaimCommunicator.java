/*
 * Callbacks to refresh buttons from a count and document type, validate a claim, mark it edited,
 * and confirm deleting a named file.
 */
package com.drasalor.myasebp.model.Models.Interfaces;

import com.drasalor.myasebp.model.Models.Enums;

public interface ClaimCommunicator {
    void updateButtons(int length, Enums.DocumentType documentType);
    void validateClaim();
    void setIsEdited(Boolean isEdited);
    void showDeleteConfirmDialog(String fileName, Enums.DocumentType documentType);
}
