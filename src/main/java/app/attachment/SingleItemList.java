package app.attachment;

import lists.ItemListBase;
import items.AttachmentItem;

import java.util.Arrays;

public final class SingleItemList extends ItemListBase {
    public SingleItemList(AttachmentItem item) {
        // Fixed-size one-element list; a null item becomes one null entry.
        super(Arrays.asList(item));
    }
}
