package com.drasalor.myasebp.activities;

import app.attachment.SingleItemList;
import items.AttachmentItem;

import android.app.Activity;
import android.os.Bundle;

/**
 * Has no screen of its own: opens the screen registered for the link in its intent, then
 * finishes at once.
 */
public class DeepLinkActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AttachmentItem newItem = new AttachmentItem();
        SingleItemList attachment = new SingleItemList(newItem);
        attachment.dispatchFrom(this);
        finish();
    }
}
