/*
 * Wraps the card list that Gson reads from the documentCardViewModels key; the repository and
 * presenter change this list in place and set it back.
 */
package app.documents;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocumentCardList {

    @Expose
    @SerializedName("documentCardViewModels")
    private List<DocumentCard> cards;

    public List<DocumentCard> getCards() {
        return cards;
    }

    public void setCards(List<DocumentCard> cards) {
        this.cards = cards;
    }
}
