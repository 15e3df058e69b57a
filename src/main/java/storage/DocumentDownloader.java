/*
 * Declares one call that starts a document download from a file name, URL and document type.
 */
package storage;

import com.drasalor.myasebp.model.Models.Enums;

/**
 * Starts the download of one member document. The finished file is opened by
 * DownloadCompleteReceiver.
 */
public interface DocumentDownloader {
    void download(String fileName, String url, Enums.DownloadableDocumentType type);
}
