/*
 * Holds one page of document records parsed from JSON, together with the page number and the total
 * record count that the presenter compares against when paging.
 */
package app.documents;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentPage {

    @Expose
    @SerializedName("pageNumber")
    private int pageNumber;
    @Expose
    @SerializedName("totalCount")
    private int totalCount;
    @Expose
    @SerializedName("documents")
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
