package com.drasalor.myasebp.activities;

import app.attachment.SingleItemList;
import items.AttachmentItem;

import android.app.Activity;
import android.os.Bundle;

/**
 * Has no screen of its own: shows a list built around one new, empty attachment item, then
 * finishes at once.
 */
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AttachmentItem newItem = new AttachmentItem();
        SingleItemList attachment = new SingleItemList(newItem);
        attachment.show(this);
        finish();
    }
}
