package app.documents;

import t3.a_2;
import t3.c_2;

/**
 * One document row with up to five text lines.
 */
public class DocumentRecord {

    @a_2
    @c_2("title")
    private String title;
    /**
     * The presenter calls startsWith on this line for tax slip pages, so it needs a value there.
     */
    @a_2
    @c_2("line1")
    private String line1;
    @a_2
    @c_2("line2")
    private String line2;
    @a_2
    @c_2("line3")
    private String line3;
    @a_2
    @c_2("line4")
    private String line4;
    @a_2
    @c_2("line5")
    private String line5;
    @a_2
    @c_2("recordType")
    private String recordType;
    @a_2
    @c_2("documentUrl")
    private String documentUrl;
    @a_2
    @c_2("documentId")
    private String documentId;

    /**
     * Defaults to true. The presenter disables T4A records on tax slip pages.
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

    /**
     * Set to an empty string when a T4A record is disabled.
     */
    public void setDocumentUrl(String url) {
        this.documentUrl = url;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
