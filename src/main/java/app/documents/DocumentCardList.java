package app.documents;

import java.util.List;

import t3.a_2;
import t3.c_2;

/**
 * The list may be null. The repository and removeSpecAuthCards skip a null list.
 */
public class DocumentCardList {

    @a_2
    @c_2("documentCardViewModels")
    private List<DocumentCard> cards;

    public List<DocumentCard> getCards() {
        return cards;
    }

    public void setCards(List<DocumentCard> cards) {
        this.cards = cards;
    }
}
