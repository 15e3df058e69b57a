/*
 * Holds one downloadable document parsed from JSON: a title, five display lines, a record type,
 * and the id and URL used to fetch it. After parsing, only the presenter's T4A filter changes a
 * record, and it changes just documentUrl and enabled.
 */
package app.documents;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentRecord {

    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The T4A filter calls startsWith on this value for tax slip pages, so it needs to be non-null
     * whenever that filter is active.
     */
    @Expose
    @SerializedName("line1")
    private String line1;
    @Expose
    @SerializedName("line2")
    private String line2;
    @Expose
    @SerializedName("line3")
    private String line3;
    @Expose
    @SerializedName("line4")
    private String line4;
    @Expose
    @SerializedName("line5")
    private String line5;
    @Expose
    @SerializedName("recordType")
    private String recordType;
    @Expose
    @SerializedName("documentUrl")
    private String documentUrl;
    @Expose
    @SerializedName("documentId")
    private String documentId;

    /**
     * Not mapped from JSON; it starts true and is only set false by the T4A filter.
     */
    private boolean enabled = true;

    public String getDocumentId() {
        return documentId;
    }

    public String getDocumentUrl() {
        return documentUrl;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getLine1() {
        return line1;
    }

    public String getLine2() {
        return line2;
    }

    public String getLine3() {
        return line3;
    }

    public String getLine4() {
        return line4;
    }

    public String getLine5() {
        return line5;
    }

    public String getRecordType() {
        return recordType;
    }

    public String getTitle() {
        return title;
    }

    public void setDocumentUrl(String url) {
        this.documentUrl = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
