package app.documents;

import com.drasalor.myasebp.model.Models.Enums;

import t3.a_2;
import t3.c_2;

/**
 * One card per document type. slipAvailable and consentGiven have no c_2 name, start false and are
 * set by the repository.
 */
public class DocumentCard {

    @a_2
    @c_2("title")
    private String title;
    @a_2
    @c_2("subText")
    private String subText;
    @a_2
    @c_2("link")
    private String link;
    @a_2
    @c_2("linkTitle")
    private String linkTitle;
    @a_2
    @c_2("brandColor")
    private String brandColor;
    @a_2
    @c_2("documentType")
    private Enums.DownloadableDocumentType documentType;
    @c_2("description")
    private String description;
    @c_2("descriptionLink")
    private String descriptionLink;
    @c_2("descriptionLinkText")
    private String descriptionLinkText;
    @c_2("descriptionNote")
    private String descriptionNote;
    @c_2("additionalSupportText")
    private String additionalSupportText;

    /**
     * Set to true when the stored summary counts more than zero slips.
     */
    private boolean slipAvailable;

    /**
     * Set to true when the stored summary requires consent.
     */
    private boolean consentGiven;


    /**
     * True only for a TAXSLIP card with either flag set. For example, a TAXSLIP card with
     * slipAvailable false and consentGiven true gives true.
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
