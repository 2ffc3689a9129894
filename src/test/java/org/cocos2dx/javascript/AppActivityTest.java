/*
 * Starts AppActivity on the engine and ad SDK stubs and checks what MyCSJSdk does, through
 * ShadowLog counts and the view tree. Covered are scripts reaching the bridge, full-screen and
 * rewarded videos, and the banner's placement, replacement and hiding. Before each test the
 * wrapper's static instance is cleared by reflection. onCreate then builds a new one bound to that
 * test's activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {

    /**
     * The bridge stub logs each script under its class name, so counting messages under this tag
     * counts scripts handed to the engine.
     */
    private static final String BRIDGE = "Cocos2dxJavascriptJavaBridge";

    private AppActivity activity;
    private ViewGroup content;

    @Before
    public void startGameScreen() throws Exception {
        // A new process: the ad wrapper's shared instance starts empty.
        Field instance = MyCSJSdk.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // A static field is set with a null receiver. Without this, a wrapper kept from an earlier
        // test in the same sandbox would be reused.
        instance.set(null, null);
        activity = Robolectric.setupActivity(AppActivity.class);
        content = activity.findViewById(android.R.id.content);
    }

    private void disconnectNetwork() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the SDK stub report not connected, so the following loads
        // answer onError.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    /**
     * Only exact message matches count, so other lines under the same tag are ignored.
     */
    private static int logged(String tag, String msg) {
        int count = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                count++;
            }
        }
        return count;
    }

    /** The banner container, added over the game view. */
    private ViewGroup bannerContainer() {
        // Child 0 is the game view from setContentView, so the banner is expected as the next
        // child of the content frame.
        return (ViewGroup) content.getChildAt(1);
    }

    private ViewGroup bannerAds() {
        return (ViewGroup) bannerContainer().getChildAt(0);
    }

    @Test
    public void gameScreenHostsEngineAndHandsScriptsToIt() {
        // Only the game view is present until an ad adds a view.
        assertEquals(1, content.getChildCount());
        assertTrue(content.getChildAt(0).isShown());
        activity.toScript("cc.gameStart();");
        assertEquals(1, logged(BRIDGE, "cc.gameStart();"));
    }

    @Test
    public void fullScreenVideoShowsAndBringsBannerBack() {
        MyCSJSdk sdk = MyCSJSdk.getInstance();
        sdk.loadFullAd();
        // The video stub shows, completes and closes inside the call. With no banner requested,
        // nothing is added to the content frame.
        assertEquals(1, logged("test", "onAdShow"));
        assertEquals(1, content.getChildCount());

        // With this flag set, closing the video is expected to bring the banner back.
        sdk.IsShowBanner = true;
        sdk.loadFullAd();
        assertTrue(bannerContainer().isShown());
        assertEquals(1, bannerAds().getChildCount());
    }

    @Test
    public void rewardedVideoSendsSuccessOnlyWhenLoaded() {
        MyCSJSdk.getInstance().show_videoAd();
        assertEquals(1, logged(BRIDGE, "cc.videoPlaySuccess();"));
        disconnectNetwork();
        MyCSJSdk.getInstance().show_videoAd();
        // The load fails offline, so the count stays at 1.
        assertEquals(1, logged(BRIDGE, "cc.videoPlaySuccess();"));
    }

    @Test
    public void bannerShowsOneAdAtBottomAndHides() {
        MyCSJSdk sdk = MyCSJSdk.getInstance();
        sdk.show_banner();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bannerContainer().getLayoutParams();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER, params.gravity);
        View firstAd = bannerAds().getChildAt(0);
        assertTrue(firstAd.isShown());

        sdk.show_banner();
        assertEquals(1, bannerAds().getChildCount());
        // A second show replaces the ad view instead of stacking a new one beside it.
        assertTrue(firstAd != bannerAds().getChildAt(0));

        sdk.close_banner();
        assertEquals(View.GONE, bannerContainer().getVisibility());

        disconnectNetwork();
        sdk.show_banner();
        // A failed load still clears the old ad view, leaving the container empty.
        assertEquals(0, bannerAds().getChildCount());
    }
}
