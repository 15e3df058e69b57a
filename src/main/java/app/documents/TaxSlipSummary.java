/*
 * Holds the tax slip count and consent flag parsed from JSON, which the repository caches to mark
 * TAXSLIP cards.
 */
package app.documents;

import com.google.gson.annotations.SerializedName;

public class TaxSlipSummary {
    @SerializedName("t4aSlipsCount")
    private int slipCount;

    @SerializedName("requireT4AConsent")
    private boolean consentRequired;

    public boolean isConsentRequired() {
        return consentRequired;
    }

    public int getSlipCount() {
        return slipCount;
    }
}
