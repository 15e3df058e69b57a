/*
 * Passes a one-element list holding the given attachment item to the superclass constructor.
 */
package app.attachment;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;
import items.AttachmentItem;

import java.util.Arrays;

public final class SingleItemList extends BaseDeepLinkDelegate {
    public SingleItemList(AttachmentItem item) {
        super(Arrays.asList(item));
    }
}
