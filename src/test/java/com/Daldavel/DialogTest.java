/*
 * Exercises SplashDialog2 in its consent form and its single-page form, and SpanTreaty, which puts
 * a page over the activity. Pages are checked through the last URL that Robolectric's WebView
 * shadow records, and buttons are pressed with performClick.
 */
package com.Daldavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.unity3d.player.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The consent dialog, the page dialog and the page over the game. */
@RunWith(RobolectricTestRunner.class)
public class DialogTest {
    private static final String AGREE = "file:///android_res/raw/useragree.html";
    private static final String PRIVACY = "file:///android_res/raw/privacy.html";
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String loaded(WebView view) {
        // Robolectric records the URL of the most recent load rather than rendering the page.
        return shadowOf(view).getLastLoadedUrl();
    }

    @Test
    public void consentLinksOpenTheirPagesAndConfirmRunsListenerThenCloses() {
        List<Boolean> showingWhenConfirmed = new ArrayList<>();
        SplashDialog2[] dialog = new SplashDialog2[1];
        // The one-slot array lets the listener refer to the dialog it is passed to, so it can
        // record whether that dialog was still showing when the listener ran.
        dialog[0] = new SplashDialog2(activity, () -> showingWhenConfirmed.add(dialog[0].isShowing()));
        dialog[0].show();
        TextView text = dialog[0].findViewById(R.id.tv_content);
        View page = dialog[0].findViewById(R.id.webViewparent);
        WebView web = dialog[0].findViewById(R.id.web_view);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        // The consent text holds exactly two clickable spans.
        assertEquals(2, links.length);
        assertEquals(View.GONE, page.getVisibility());

        String[] words = {"用户协议", "隐私政策"};
        String[] pages = {AGREE, PRIVACY};
        for (int i = 0; i < links.length; i++) {
            // Each span covers its own word, in order: the first opens AGREE, the second PRIVACY.
            assertEquals(words[i], spanned.subSequence(spanned.getSpanStart(links[i]), spanned.getSpanEnd(links[i])).toString());
            links[i].onClick(text);
            assertEquals(View.VISIBLE, page.getVisibility());
            assertEquals(pages[i], loaded(web));
            // The page's confirm hides only the page; the dialog stays open.
            dialog[0].findViewById(R.id.web_confirm).performClick();
            assertEquals(View.GONE, page.getVisibility());
            assertTrue(dialog[0].isShowing());
        }

        dialog[0].findViewById(R.id.tv_confirm).performClick();
        // The listener ran once, while the dialog was still showing, so the dismissal comes after
        // it.
        assertEquals(List.of(true), showingWhenConfirmed);
        assertFalse(dialog[0].isShowing());
    }

    @Test
    public void backDoesNotCloseTheConsentDialog() {
        SplashDialog2 dialog = new SplashDialog2(activity, () -> { });
        dialog.show();
        // Runs pending main-thread work so the dialog is fully shown before the back key arrives.
        shadowOf(Looper.getMainLooper()).idle();
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Both down and up are sent, as a real press would send them, and the dialog must survive
        // both.
        assertTrue(dialog.isShowing());
    }

    @Test
    public void pageDialogShowsThePageAloneAndConfirmCloses() {
        SplashDialog2 dialog = new SplashDialog2(activity, SplashDialog2.URL_TYPE.PRIVACY);
        dialog.show();
        // Built with a URL_TYPE, the dialog skips the consent text and opens straight on that
        // page.
        assertEquals(View.GONE, dialog.findViewById(R.id.agreeFrame).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.webViewparent).getVisibility());
        assertEquals(PRIVACY, loaded(dialog.findViewById(R.id.web_view)));

        dialog.findViewById(R.id.web_confirm).performClick();
        // Here confirm closes the whole dialog, unlike in the consent form.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void treatyShowsThePageOverTheGameAndConfirmRemovesIt() {
        // SpanTreaty shows its page as soon as it is constructed, with no show call.
        new SpanTreaty(activity, activity, AGREE);
        assertEquals(AGREE, loaded(activity.findViewById(R.id.treaty_web_view)));

        activity.findViewById(R.id.treaty_web_confirm).performClick();
        // Confirm removes the page's views from the activity, so the lookup finds nothing.
        assertNull(activity.findViewById(R.id.treaty_web_view));
    }
}
