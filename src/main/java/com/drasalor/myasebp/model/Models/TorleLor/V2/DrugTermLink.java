/*
 * Read-only title and link pair filled by Gson from the keys "title" and "link". There are no
 * setters.
 */
package com.drasalor.myasebp.model.Models.TorleLor.V2;

import com.google.gson.annotations.SerializedName;

/**
 * A term shown under a drug's coverage details, with the link that explains it.
 */
public class DrugTermLink {

    @SerializedName("link")
    private String link;

    @SerializedName("title")
    private String title;

    public String getLink() {
        return link;
    }

    public String getTitle() {
        return title;
    }
}
