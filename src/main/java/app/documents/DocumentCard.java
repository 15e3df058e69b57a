/*
 * Holds one document-type card parsed from JSON by Gson, plus two flags that are filled in after
 * parsing. The description fields carry SerializedName but no Expose, so whether Gson fills them
 * depends on how the Gson instance is built. The repository sets the flags from its cached tax
 * slip summary, and isTaxSlipReady combines them with the card's type. Until that marking step
 * runs on a TAXSLIP card, the card is not ready.
 */
package app.documents;

import com.drasalor.myasebp.model.Models.Enums;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One card per document type. slipAvailable and consentGiven have no SerializedName name, start false and are
 * set by the repository.
 */
public class DocumentCard {

    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("subText")
    private String subText;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("linkTitle")
    private String linkTitle;
    @Expose
    @SerializedName("brandColor")
    private String brandColor;
    @Expose
    @SerializedName("documentType")
    private Enums.DownloadableDocumentType documentType;
    @SerializedName("description")
    private String description;
    @SerializedName("descriptionLink")
    private String descriptionLink;
    @SerializedName("descriptionLinkText")
    private String descriptionLinkText;
    @SerializedName("descriptionNote")
    private String descriptionNote;
    @SerializedName("additionalSupportText")
    private String additionalSupportText;

    /**
     * Set true by the repository when its cached summary reports a slip count above zero.
     */
    private boolean slipAvailable;

    /**
     * Set true by the repository when its cached summary reports that consent is required.
     */
    private boolean consentGiven;


    /**
     * True only for a TAXSLIP card with either flag set. For example, a TAXSLIP card with
     * slipAvailable false and consentGiven true is ready, while a card of any other type is never
     * ready whatever its flags.
     */
    public boolean isTaxSlipReady() {
        return ((documentType == Enums.DownloadableDocumentType.TAXSLIP) &&
                ((slipAvailable) || (consentGiven)));
    }

    public String getAdditionalSupportText() {
        return additionalSupportText;
    }

    public String getBrandColor() {
        return brandColor;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionLink() {
        return descriptionLink;
    }

    public String getDescriptionLinkText() {
        return descriptionLinkText;
    }

    public String getDescriptionNote() {
        return descriptionNote;
    }

    public Enums.DownloadableDocumentType getDocumentType() {
        return documentType;
    }

    public String getLink() {
        return link;
    }

    public String getLinkTitle() {
        return linkTitle;
    }

    public String getSubText() {
        return subText;
    }

    public String getTitle() {
        return title;
    }

    public void setSlipAvailable(boolean slipAvailable) {
        this.slipAvailable = slipAvailable;
    }

    public void setConsentGiven(boolean consentGiven) {
        this.consentGiven = consentGiven;
    }
}
