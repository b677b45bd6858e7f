/*
 * Stand-in for the TopOn SDK's image view. Nothing is fetched: the image is a solid green
 * placeholder, described by its address.
 */
package com.anythink.nativead.api;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;

public class ATNativeImageView extends ImageView {
    public ATNativeImageView(Context context) {
        super(context);
    }

    public void setImage(String url) {
        setImageDrawable(new ColorDrawable(0xFF2E7D32));
        setContentDescription(url);
    }
}
