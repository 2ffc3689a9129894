/*
 * Runs the privacy consent screen under Robolectric and checks it from the outside. On a first
 * launch it should load the bundled policy page in a WebView with exit and enter buttons. Either
 * button records the choice and the installed version code through SPUtil's keys. Agreeing, or
 * declining with the privacy_dontclose meta-data, opens the game entry. A consent stored for the
 * installed version skips the screen, and one stored for another version shows it again.
 */
package com.game.shenlanprivacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.cocos2dx.javascript.first;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Checks the hand-off to the game. The started intent is implicit, with action package name
     * plus ".dodos" and the default category. The manifest must resolve it to the splash activity
     * first, and the consent screen finishes itself.
     */
    private void assertOpensGame(MainActivity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(app.getPackageName() + ".dodos", intent.getAction());
        assertTrue(intent.hasCategory(Intent.CATEGORY_DEFAULT));
        assertEquals(first.class.getName(), app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void firstLaunchShowsPolicy() {
        // Robolectric gives each test fresh application state, so the preferences start empty and
        // this counts as a first launch.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewGroup container = activity.findViewById(R.id.web_view_container);
        // The cast relies on the WebView being the container's first child.
        WebView webView = (WebView) container.getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        assertTrue(activity.findViewById(R.id.btn_exit).isShown());
        assertTrue(activity.findViewById(R.id.btn_enter).isShown());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void agreeStoresConsentAndOpensSplash() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_enter).performClick();
        // The default false makes this pass only if true was actually written.
        assertEquals(true, SPUtil.get(app, "sp_privacy", false));
        // Expects the installed version code, as AppUtil reads it, to be 1.
        assertEquals(1L, SPUtil.get(app, "sp_version_code", 0L));
        assertOpensGame(activity);
    }

    @Test
    public void declineStoresRefusalAndCloses() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_exit).performClick();
        // The default true makes this pass only if false was actually written.
        assertEquals(false, SPUtil.get(app, "sp_privacy", true));
        assertEquals(1L, SPUtil.get(app, "sp_version_code", 0L));
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineWithDontCloseOpensGame() {
        Bundle metaData = new Bundle();
        metaData.putBoolean("privacy_dontclose", true);
        // The meta-data is put on Robolectric's package info before setup, so the activity finds
        // it whenever it reads it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.btn_exit).performClick();
        assertOpensGame(activity);
    }

    @Test
    public void consentForInstalledVersionSkipsDialog() {
        SPUtil.put(app, "sp_privacy", true);
        SPUtil.put(app, "sp_version_code", 1L);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // A null container means the policy layout was never shown.
        assertNull(activity.findViewById(R.id.web_view_container));
        assertOpensGame(activity);
    }

    @Test
    public void consentForOtherVersionShowsDialogAgain() {
        SPUtil.put(app, "sp_privacy", true);
        // 0 differs from the installed 1, so the stored consent belongs to another version and
        // must not count.
        SPUtil.put(app, "sp_version_code", 0L);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertTrue(activity.findViewById(R.id.btn_enter).isShown());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
