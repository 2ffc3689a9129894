/*
 * Gates entry to the game behind a privacy-policy screen whose answer is stored per app version.
 * On create, check compares the stored consent flag and stored version code with the installed
 * version code. If consent was given for this exact version, it forwards at once through an
 * implicit intent whose action is the package name plus ".dodos". Otherwise showPrivacy builds a
 * layout with a WebView showing the bundled policy page and two buttons. Both buttons save the
 * current version code with their answer. onDestroy tears down the WebView only when showPrivacy
 * has built it.
 */
package com.game.shenlanprivacy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bz.simplesdk.adviewdomestic.AdViewDomestic;

public class MainActivity extends Activity{

    /**
     * Preference key for the stored consent flag; SP_VERSION_CODE is the key for the version code
     * saved alongside it.
     */
    private String SP_PRIVACY;
    private String SP_VERSION_CODE;
    /**
     * Installed version code, read in check and written by both buttons so the stored answer is
     * tied to this build.
     */
    private long currentVersionCode;
    /**
     * Version code saved with the last answer, 0 when nothing is stored yet, so a first launch
     * shows the screen unless the installed code is also 0.
     */
    private long versionCode;
    private boolean isCheckPrivacy;
    private WebView web_view;
    /**
     * Assigned only in showPrivacy, together with web_view, so a null container means the screen
     * was never built.
     */
    private FrameLayout web_view_container;

    public MainActivity(){
        this.SP_PRIVACY = "sp_privacy";
        this.SP_VERSION_CODE = "sp_version_code";
        this.isCheckPrivacy = false;
    }

    protected void onCreate(final Bundle savedInstanceState) {
        AdViewDomestic.run(this);
        super.onCreate(savedInstanceState);

        Log.e("test","我没有被销毁");
        // No layout is set before this call: check either finishes the activity or builds the
        // consent screen.
        this.check();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A non-null container implies web_view was created too; removing it first detaches the
        // WebView from the view tree before destroy.
        if (this.web_view_container != null) {
            this.web_view_container.removeAllViews();
            this.web_view.destroy();
        }
    }

    private void check() {
        this.currentVersionCode = AppUtil.getAppVersionCode(this);
        // 0L and false are the defaults returned when no value has been saved yet.
        this.versionCode = (long)SPUtil.get(this, this.SP_VERSION_CODE, 0L);
        this.isCheckPrivacy = (boolean)SPUtil.get(this, this.SP_PRIVACY, false);
        // Both parts must hold; for example, consent saved under version 12 with version 13
        // installed fails the test and shows the policy again after an update.
        if (this.isCheckPrivacy && this.versionCode == this.currentVersionCode) {
            final Intent intent = new Intent();
            Log.e("test","getPackageName() = " + getPackageName());
            // The target is whichever activity declares this action with the DEFAULT category in
            // its intent filter.
            intent.setAction(getPackageName() + ".dodos");
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            this.startActivity(intent);
            // Finishing removes this screen from the back stack, so leaving the game does not
            // return here.
            this.finish();
        }
        else {
            this.showPrivacy();
        }
    }

    private void showPrivacy() {
        this.setContentView(R.layout.dialog_privacy);
        final TextView tv_cancel = (TextView)this.findViewById(R.id.btn_exit);
        final TextView tv_ok = (TextView)this.findViewById(R.id.btn_enter);
        this.web_view_container = (FrameLayout)this.findViewById(R.id.web_view_container);
        // The WebView is built with the application context rather than the activity.
        this.web_view = new WebView(this.getApplicationContext());
        this.web_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        this.web_view.setWebViewClient(new WebViewClient());
        this.web_view_container.addView(this.web_view);
        this.web_view.loadUrl("file:///android_asset/privacy_policy.html");
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Declining still saves the current version with false, and because check needs
                // the flag true, the next launch shows the screen again.
                SPUtil.put(MainActivity.this, MainActivity.this.SP_VERSION_CODE, MainActivity.this.currentVersionCode);
                SPUtil.put(MainActivity.this, MainActivity.this.SP_PRIVACY, false);
                // When the manifest meta-data privacy_dontclose is true, declining still continues
                // to the game; otherwise the app only closes.
                if (MainActivity.getMetaDataBooleanFromAppication(MainActivity.this, "privacy_dontclose")) {
                    final Intent intent = new Intent();
                    intent.setAction(MainActivity.this.getPackageName() + ".dodos");
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    MainActivity.this.startActivity(intent);
                }
                MainActivity.this.finish();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Accepting saves both values, so the next launch of this same version passes
                // check's test and skips the screen.
                SPUtil.put(MainActivity.this, MainActivity.this.SP_VERSION_CODE, MainActivity.this.currentVersionCode);
                SPUtil.put(MainActivity.this, MainActivity.this.SP_PRIVACY, true);
                final Intent intent = new Intent();
                intent.setAction(MainActivity.this.getPackageName() + ".dodos");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                MainActivity.this.startActivity(intent);
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Reads a boolean from the application's meta-data. It returns false when the key is absent,
     * the package lookup fails, or metaData is null, since the generic catch handles that case.
     */
    public static boolean getMetaDataBooleanFromAppication(final Context context, final String metaName) {
        try {
            final ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData.getBoolean(metaName);
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        catch (Exception e2) {
            e2.printStackTrace();
        }
        return false;
    }
}
