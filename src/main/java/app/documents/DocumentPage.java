package app.documents;

import java.util.List;

import t3.a_2;
import t3.c_2;

/**
 * One page of records, with its page number and the total record count across all pages.
 */
public class DocumentPage {

    @a_2
    @c_2("pageNumber")
    private int pageNumber;
    @a_2
    @c_2("totalCount")
    private int totalCount;
    /**
     * Stays null unless the source supplies documents or setDocuments is called.
     */
    @a_2
    @c_2("documents")
    private List<DocumentRecord> documents = null;

    public List<DocumentRecord> getDocuments() {
        return documents;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setDocuments(List<DocumentRecord> documents) {
        this.documents = documents;
    }

}
