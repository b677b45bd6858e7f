/*
 * Checks the views that the banner, native and splash entry points put over the game, by scanning
 * the children of the activity's content frame. The SDK is started before each test, so loads
 * succeed. Clicks on the ad views' placeholder controls, found by their text with
 * Received.withText, play the part of user taps on close, skip and ad bodies.
 */
package com.Ad;

import static com.Received.sdk;
import static com.Received.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.Ad.TTBannerAd.BannerAd;
import com.Ad.TTNativeVideoAd.NativeDemoRender;
import com.Ad.TTNativeVideoAd.NativeVideoAd;
import com.Ad.TTSplashAd.SplashAd;
import com.Ad.config.TTAdManagerHolder;
import com.anythink.banner.api.ATBannerView;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.unitgroup.api.CustomNativeAd;
import com.unity3d.player.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** Banner, native and splash ads: the views they put over the game. */
@RunWith(RobolectricTestRunner.class)
public class ViewAdTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Ad views are expected as direct children of this frame, which is all that shown looks at.
     */
    private final ViewGroup content = activity.findViewById(android.R.id.content);

    @Before
    public void startSdk() {
        TTAdManagerHolder.Init(activity, activity);
    }

    /** The views over the game of the given kind. */
    private <T extends View> List<T> shown(Class<T> kind) {
        // Only direct children are checked, in child order, so get(0) is the lowest-index view of
        // that kind.
        List<T> views = new ArrayList<>();
        for (int i = 0; i < content.getChildCount(); i++) {
            if (kind.isInstance(content.getChildAt(i))) {
                views.add(kind.cast(content.getChildAt(i)));
            }
        }
        return views;
    }

    @Test
    public void bannerIsAttachedAtTheBottom() {
        BannerAd.Init(activity, activity);
        BannerAd.ShowBanner();
        ATBannerView banner = shown(ATBannerView.class).get(0);
        // The cast holds because the banner's parent is the content FrameLayout; bottom gravity
        // puts the banner at the foot of the screen.
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertNotNull(withText(banner, "Banner ad"));
    }

    @Test
    public void bannerAttachesOnceHideLoadsAnotherAndCloseRemovesIt() {
        BannerAd.Init(activity, activity);
        BannerAd.ShowBanner();
        BannerAd.ShowBanner();
        // A second ShowBanner while a banner is attached must not add another view.
        assertEquals(1, shown(ATBannerView.class).size());
        ATBannerView first = shown(ATBannerView.class).get(0);

        ShadowLog.clear();
        BannerAd.HideBanner();
        assertTrue(shown(ATBannerView.class).isEmpty());
        // Hiding detaches the banner and is expected to load a replacement, which ATSDK logs once.
        assertEquals(List.of("load YOUR_BANNER_PLACEMENT_ID: loaded"), sdk());

        BannerAd.ShowBanner();
        ATBannerView second = shown(ATBannerView.class).get(0);
        // The next show attaches that new view, not the hidden one.
        assertNotSame(first, second);
        // The Close control fires onBannerClose, which is expected to detach the banner.
        withText(second, "Close").performClick();
        assertTrue(shown(ATBannerView.class).isEmpty());
    }

    @Test
    public void nativeAdIsRenderedAttachedAndHidden() {
        NativeVideoAd.Init(activity, activity);
        NativeVideoAd.ShowNativeAd();
        ATNativeAdView ad = shown(ATNativeAdView.class).get(0);
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) ad.getLayoutParams()).gravity);
        TextView title = ad.findViewById(R.id.native_ad_title);
        assertEquals("Native ad YOUR_SHARED_PLACEMENT_ID", title.getText().toString());

        NativeVideoAd.HideNativeAd();
        assertTrue(shown(ATNativeAdView.class).isEmpty());
    }

    @Test
    public void nativeAdReportsClicksAndItsCloseDetachesIt() {
        NativeVideoAd.Init(activity, activity);
        NativeVideoAd.ShowNativeAd();
        ATNativeAdView ad = shown(ATNativeAdView.class).get(0);
        ad.findViewById(R.id.native_ad_install_btn).performClick();
        // A click on the install button is expected to log exactly one line under the native ad's
        // tag.
        assertEquals(1, ShadowLog.getLogsForTag("原生视频").size());

        withText(ad, "Close").performClick();
        assertTrue(shown(ATNativeAdView.class).isEmpty());
        NativeVideoAd.ShowNativeAd();
        // After a close, the next show reuses the same container view rather than building a new
        // one.
        assertSame(ad, shown(ATNativeAdView.class).get(0));
    }

    @Test
    public void renderRegistersSelfRenderedPartsAndNothingOfAnExpressAd() {
        NativeDemoRender render = new NativeDemoRender(activity);
        View view = render.createView(activity, 0);
        render.renderAdView(view, new CustomNativeAd("p"));
        List<View> clickable = render.getClickView();
        // A self-rendered ad registers five views: title, description, install button, and the
        // single child placed in each of the icon and image frames.
        assertEquals(5, clickable.size());
        assertTrue(clickable.contains(view.findViewById(R.id.native_ad_title)));
        assertTrue(clickable.contains(view.findViewById(R.id.native_ad_desc)));
        assertTrue(clickable.contains(view.findViewById(R.id.native_ad_install_btn)));
        FrameLayout icon = view.findViewById(R.id.native_ad_image);
        FrameLayout image = view.findViewById(R.id.native_ad_content_image_area);
        assertTrue(clickable.contains(icon.getChildAt(0)) && clickable.contains(image.getChildAt(0)));

        View media = new View(activity);
        // An express ad draws itself: the renderer is expected to register no click views, put the
        // ad's own media view into the image area and hide the title.
        render.renderAdView(render.createView(activity, 0), new CustomNativeAd("p") {
            @Override
            public boolean isNativeExpress() {
                return true;
            }

            @Override
            public View getAdMediaView(ViewGroup parent, int width) {
                return media;
            }
        });
        assertTrue(render.getClickView().isEmpty());
        assertSame(image, media.getParent());
        assertEquals(View.GONE, view.findViewById(R.id.native_ad_title).getVisibility());
    }

    @Test
    public void splashAdIsShownOverTheGameAndSkipRemovesIt() {
        SplashAd.Init(activity, activity);
        // mFrameLayout is read straight from SplashAd; Init alone shows the splash as a child of
        // content.
        View splash = SplashAd.mFrameLayout;
        assertSame(content, splash.getParent());
        withText(splash, "Skip").performClick();
        assertNull(splash.getParent());
    }

    @Test
    public void showSplashAdWhileOneIsShownReplacesItAndTheOldDismissKeepsTheNewOne() {
        SplashAd.Init(activity, activity);
        View first = SplashAd.mFrameLayout;
        SplashAd.ShowSplashAd();
        // Skipping the replaced splash must leave the new one in place, so content keeps exactly
        // one child, the current mFrameLayout.
        withText(first, "Skip").performClick();
        assertEquals(1, content.getChildCount());
        assertSame(SplashAd.mFrameLayout, content.getChildAt(0));
    }

    @Test
    public void splashAdClickRemovesItAndShowSplashAdShowsAnother() {
        SplashAd.Init(activity, activity);
        View first = SplashAd.mFrameLayout;
        // Tapping the ad body removes the splash too.
        withText(first, "Splash ad").performClick();
        assertNull(first.getParent());

        // ShowSplashAd after a removal attaches a new splash to content.
        SplashAd.ShowSplashAd();
        assertSame(content, SplashAd.mFrameLayout.getParent());
    }
}
