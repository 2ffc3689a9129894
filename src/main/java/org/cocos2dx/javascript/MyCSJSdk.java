/*
 * Wraps the bytedance open ad SDK for the Cocos game activity through one lazily created shared
 * instance. initSDkInApp initialises the SDK. setAdActivity must then bind the AppActivity and
 * create the TTAdNative loader, because every load call uses mTTAdNative and ADContext.
 * Reward-video and banner slots and listeners are built lazily on the first show call, on the UI
 * thread. A verified reward calls back into script with cc.videoPlaySuccess(). Closing a
 * full-screen video re-shows the banner when IsShowBanner is set.
 */
package org.cocos2dx.javascript;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.umeng.umzid.R;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

public class MyCSJSdk {

    /**
     * Created on the first getInstance call; no locking guards that creation.
     */
    private static MyCSJSdk instance;

    // ----------------------------------------- 穿山甲广告 ------------------------------------------------

    private static AppActivity ADContext; // 用于广告

    /**
     * Null until setAdActivity runs; loadFullAd, show_videoAd and show_banner all dereference it.
     */
    private TTAdNative mTTAdNative;

    /**
     * Stays null until init_banner runs, and show_banner uses that null as its cue to initialise.
     */
    private AdSlot banner_adSlot;

    private TTAdNative.NativeExpressAdListener banner_listener;

    /**
     * Outer vertical container pinned to the bottom of the screen; close_banner hides it as a
     * whole.
     */
    private LinearLayout adMiniLayout;

    /**
     * Inner horizontally centred holder; it contains at most the one rendered banner view.
     */
    private LinearLayout miniLayout;

    /**
     * Null means init_videoAd has not run yet; show_videoAd checks this before loading.
     */
    private AdSlot video_adSlot;

    private TTAdNative.RewardVideoAdListener video_adlistener;

    public MyCSJSdk() {
    }

    public static MyCSJSdk getInstance() {
        if (instance == null) {
            instance = new MyCSJSdk();
        }
        return instance;
    }
    /**
     * STEP1:在Application中初始化SDK
     */
    public void initSDkInApp(Context context) {
        // Both init callbacks are empty, so success and failure of initialisation are not reported
        // anywhere.
        TTAdSdk.init(context,
                new TTAdConfig.Builder()
                        .appId(Constans.APP_ID) // 开发者申请的应用App ID
                        .useTextureView(false)
                        .appName(context.getString(R.string.app_name))
                        .titleBarTheme(TTAdConstant.TITLE_BAR_THEME_DARK)
                        .allowShowNotify(true) // 是否允许sdk展示通知栏提示
                        .directDownloadNetworkType(TTAdConstant.NETWORK_STATE_WIFI,TTAdConstant.NETWORK_STATE_3G)
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .build(),
                new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                    }
                    @Override
                    public void fail(int code, String msg) {}
                });
    }

    /**
     * STEP2:请求广告
     */

    public void setAdActivity(final AppActivity context) {
        // Static, so rebinding here changes the activity used by every later load and show.
        ADContext = context;
        // The loader is tied to this activity; a new AppActivity needs this method called again.
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(ADContext);
    }

    /**
     * Re-posts itself every 30000 ms on a Handler bound to the calling thread's looper and does no
     * other work on each tick.
     */
    private void AutoRefreshNativeBanner() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AutoRefreshNativeBanner();
            }
        }, 30000);
    }

    /**
     * Set from the load callback; the show itself happens from the cached callback's own argument.
     */
    TTFullScreenVideoAd mttFullVideoAd;

    public void loadFullAd() {
        // PRELOAD with 1080x1920 image size and 500x500 express size requests a vertical
        // full-screen video.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(Constans.AD_INTERSTIAL_ID)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(500, 500)
                .setImageAcceptedSize(1080, 1920)//参考穿山甲文档，保持默认，否则可能会因为不正确的值造成返回广告为空
                .setOrientation(TTAdConstant.VERTICAL)//必填参数
                .setAdLoadType(TTAdLoadType.PRELOAD)
                .build();
        //加载全屏视频广告
        mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("test", "onError: "+message);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd mttFullVideoAd) {
                Log.e("test", "onFullScreenVideoAdLoa");
                // The interaction listener is attached before the ad is shown, so the show and
                // close events reach it.
                MyCSJSdk.this.mttFullVideoAd = mttFullVideoAd;
                MyCSJSdk.this.mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        Log.e("test", "onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        Log.e("test", "onAdVideoBarClick");
                    }

                    @Override
                    public void onAdClose() {
                        Log.e("test", "onAdClose");
                        // IsShowBanner is set by outside callers; when it is true, closing the
                        // full-screen ad issues a fresh banner request.
                        if (IsShowBanner)
                            show_banner();
                    }

                    @Override
                    public void onVideoComplete() {
                        Log.e("test", "onVideoComplete");
                    }

                    @Override
                    public void onSkippedVideo() {
                        Log.e("test", "onSkippedVideo");
                    }


                });

            }

            @Override
            public void onFullScreenVideoCached() {
                Log.e("test", "onFullScreenVideoCached1");
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                //视频已经在本地或已经在缓存中，直接展示
                Log.e("test", "onFullScreenVideoCached");
                // Showing as soon as the video is cached makes loadFullAd a single load-and-show
                // step.
                ttFullScreenVideoAd.showFullScreenVideoAd(ADContext);
            }
        });
    }

    /**
     * Builds the reward slot and listener once; show_videoAd calls this lazily and then reuses
     * both for every request.
     */
    public void init_videoAd(){
        //激励视频广告
        video_adSlot = new AdSlot.Builder()
                .setCodeId(Constans.AD_VIDEO_ID)
                .setSupportDeepLink(true)
                .setRewardName("") //奖励的名称
                .setExpressViewAcceptedSize(500, 500)//期望模板渲染广告的大小，单位dp
                .setUserID("user123") // 用户id， 必传参数
                .setMediaExtra("media_extra") // 附加参数，可选
                .setOrientation(TTAdConstant.VERTICAL) //视频播放方向
                .build();

        // Each successful load shows its ad immediately, so each show_videoAd call plays at most
        // one video.
        video_adlistener = new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e("qrj", "onError: " + code + ", " + message);
            }

            // 激励视频回调，只在加载成功后才会触发
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {

                Log.v("qrj", "onRewardVideoAdLoad");

                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        //奖励验证
                        //rewardVerify是否验证成功，如果为true则成功
                        //rewardAmount奖励的个数
                        //rewardName奖励的名字
                        if (rewardVerify) {
                            // Script is told only when verification succeeds; closing, skipping or
                            // a video error sends nothing because those callbacks are empty.
                            ADContext.toScript("cc.videoPlaySuccess();");
                        }
                    }

                });

                ad.showRewardVideoAd(ADContext);
            }

            @Override
            public void onRewardVideoCached() {
                Log.v("qrj", "onRewardVideoCached");
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
            }
        };
    }

    public void show_videoAd(){

        // The lazy init and the load request run on the main thread, whichever thread calls in.
        ADContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (video_adSlot == null)
                    init_videoAd();

                //step4:加载激励视频
                mTTAdNative.loadRewardVideoAd(video_adSlot, video_adlistener);
            }
        });
    }

    /**
     * Adds views, so it must run on the UI thread; show_banner ensures this by calling it inside
     * runOnUiThread.
     */
    public void init_banner(){
        adMiniLayout = new LinearLayout(ADContext);
        adMiniLayout.setOrientation(LinearLayout.VERTICAL);
        FrameLayout.LayoutParams adParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.gravity = Gravity.BOTTOM | Gravity.CENTER;
        // addContentView lays the banner container over the activity's existing content instead of
        // replacing it.
        ADContext.addContentView(adMiniLayout, adParams);
        miniLayout = new LinearLayout(ADContext);
        miniLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        adMiniLayout.addView(miniLayout);

        banner_adSlot = new AdSlot.Builder()
                .setCodeId(Constans.AD_BANNER_ID)
                .setSupportDeepLink(true)
                .setAdCount(1) //请求广告数量为1到3条
                .setExpressViewAcceptedSize(250,50) //期望模板广告view的size,单位dp   设置宽度为0,代表宽度方向为全屏尺寸 设置高度为0,代表高度方向按照实际广告比例进行缩放
                .build();

        // Handles one request at a time and takes only the first returned ad, matching
        // setAdCount(1).
        banner_listener = new TTAdNative.NativeExpressAdListener() {

            @Override
            public void onError(int code, String message) {
                Log.v("qrj","load bnnner error : " + code + ", " + message);
                // Clears any previous banner on failure so a stale ad is not left on screen.
                miniLayout.removeAllViews();
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads == null || ads.size() == 0){
                    return;
                }
                TTNativeExpressAd mTTAd = ads.get(0);
                // 30*1000 gives a 30000 ms carousel interval for the banner.
                mTTAd.setSlideIntervalTime(30*1000);
                mTTAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                    }

                    @Override
                    public void onRenderFail(View view, String msg, int code) {
                        Log.e("ExpressView", "render fail:");
                    }
                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.e("ExpressView","render suc:");
                        // Replacing the old view leaves exactly one banner in miniLayout after
                        // each successful render.
                        miniLayout.removeAllViews();
                        miniLayout.addView(view);
                    }
                });
                mTTAd.render();
            }
        };
    }

    public boolean IsShowBanner = false;

    /**
     * Every call issues a new banner request, even when one is already showing. The container
     * becomes visible before rendering finishes, so it stays empty until onRenderSuccess adds the
     * view.
     */
    public void show_banner(){

        ADContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (banner_adSlot == null)
                    init_banner();

                //step4:加载广告
                mTTAdNative.loadBannerExpressAd(banner_adSlot, banner_listener);
                adMiniLayout.setVisibility(View.VISIBLE);

            }
        });
    }

    public void close_banner(){

        ADContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Relies on show_banner having run first so adMiniLayout exists; hiding keeps the
                // views, and the next show_banner requests a new ad.
                adMiniLayout.setVisibility(View.GONE);
            }
        });
    }

    @SuppressLint("PrivateApi")
    private void closeAndroidPDialog(){
        try {
            Class cls = Class.forName("android.app.ActivityThread");
            Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
            declaredMethod.setAccessible(true);
            Object activityThread = declaredMethod.invoke(null);
            Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
            mHiddenApiWarningShown.setAccessible(true);
            mHiddenApiWarningShown.setBoolean(activityThread, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
