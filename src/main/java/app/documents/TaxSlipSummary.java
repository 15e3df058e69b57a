package app.documents;

import t3.c_2;

/**
 * Without a stored summary, the repository reports zero slips and no consent required.
 */
public class TaxSlipSummary {
    @c_2("t4aSlipsCount")
    private int slipCount;

    @c_2("requireT4AConsent")
    private boolean consentRequired;

    public boolean isConsentRequired() {
        return consentRequired;
    }

    public int getSlipCount() {
        return slipCount;
    }
}
