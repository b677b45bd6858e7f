/*
 * Renders a native ad into one reused layout. It fills the title, description, call-to-action
 * text, icon area and media area, and collects the views that should respond to clicks. The ad
 * framework calls createView to get the layout and renderAdView to fill it. The caller then reads
 * getClickView and passes that list on when preparing the ad. For express ads, the ad's own media
 * view replaces the custom fields, which are hidden.
 */
package com.Ad.TTNativeVideoAd;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.nativead.api.ATNativeAdRenderer;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.unity3d.player.R;

import java.util.ArrayList;
import java.util.List;

public class NativeDemoRender implements ATNativeAdRenderer<CustomNativeAd> {
	
	/**
	 * Inflated once and returned by every createView call, so all renders share this one layout.
	 */
	View mDevelopView;
    /**
     * Rebuilt on each render. getClickView returns this same list object, so a later render
     * changes a list that has already been handed out.
     */
    List<View> mClickView=new ArrayList<>();
    Context mContext;

    int mNetworkType;
    
    public NativeDemoRender(Context context) {
        mContext = context;
    }

    @Override
    public View createView(Context context, int networkType) {
        if (mDevelopView == null) {
            mDevelopView = LayoutInflater.from(context).inflate(R.layout.native_ad_item, null);
        }
        
        mNetworkType = networkType;
        
        // A view may have only one parent, so it is detached before being returned to be attached
        // again.
        if (mDevelopView.getParent() != null) {
            ((ViewGroup)mDevelopView.getParent()).removeView(mDevelopView);
        }
        return mDevelopView;
    }

    @Override
    public void renderAdView(final View view, CustomNativeAd customNativeAd) {
        // Clearing first keeps views from an earlier ad out of the click list.
        mClickView.clear();
       
        TextView titleView               = view.findViewById(R.id.native_ad_title);
        TextView descView                = view.findViewById(R.id.native_ad_desc);
        TextView installBtn              = view.findViewById(R.id.native_ad_install_btn);
        FrameLayout adMediaViewLay       = view.findViewById(R.id.native_ad_content_image_area);

        // Icon
        FrameLayout iconArea             = view.findViewById(R.id.native_ad_image);

        // Old text and child views are cleared so that nothing from the previous ad shows through
        // when this ad has fewer parts.
        titleView.setText("");
        descView.setText("");
        installBtn.setText("");
        adMediaViewLay.removeAllViews();
        iconArea.removeAllViews();

        View mediaView = customNativeAd.getAdMediaView(adMediaViewLay, adMediaViewLay.getWidth());

        if (customNativeAd.isNativeExpress()) {
            titleView.setVisibility(View.GONE);
            descView.setVisibility(View.GONE);
            installBtn.setVisibility(View.GONE);
            iconArea.setVisibility(View.GONE);

            if (mediaView.getParent() != null) {
                ((ViewGroup)mediaView.getParent()).removeView(mediaView);
            }
            // The express view fills the width and takes its own height. None of its views go into
            // the click list.
            adMediaViewLay.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        } else {
            titleView.setVisibility(View.VISIBLE);
            descView.setVisibility(View.VISIBLE);
            installBtn.setVisibility(View.VISIBLE);
            iconArea.setVisibility(View.VISIBLE);
            View iconView = customNativeAd.getAdIconView();
            ATNativeImageView imageView = new ATNativeImageView(mContext);
            if (iconView == null) {//图标以图片形式呈现
                iconArea.addView(imageView);
                imageView.setImage(customNativeAd.getIconImageUrl());
                mClickView.add(imageView);
            } else {//直接加入图标视图，不加入点击列表
                iconArea.addView(iconView);
            }
            if(!TextUtils.isEmpty(customNativeAd.getAdChoiceIconUrl())){

            }

            if(mediaView != null) {
                if (mediaView.getParent() != null) {
                    ((ViewGroup) mediaView.getParent()).removeView(mediaView);
                }

                  // Non-express media fills the media area in both directions, while the express
                  // case wraps its height.
                  adMediaViewLay.addView(mediaView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            } else {
                // Without a media view, the main image URL is shown here instead and the image
                // becomes clickable.
                ATNativeImageView bigImageView = new ATNativeImageView(mContext);
                bigImageView.setImage(customNativeAd.getMainImageUrl());
                FrameLayout.LayoutParams bigImageParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                bigImageView.setLayoutParams(bigImageParams);
                adMediaViewLay.addView(bigImageView, bigImageParams);
                mClickView.add(bigImageView);
            }
            titleView.setText(customNativeAd.getTitle());
            descView.setText(customNativeAd.getDescriptionText());
            installBtn.setText(customNativeAd.getCallToActionText());
            // The three text views are clickable in every non-express render. The media view
            // itself is never put in the list.
            mClickView.add(titleView);
            mClickView.add(descView);
            mClickView.add(installBtn);
        }
    }

    public List<View> getClickView() {
        return mClickView;
    }
    
 
    
}
