// Stand-in for the ad SDK (an ad service, not rebuilt here): only what MyCSJSdk calls.
// render() reports success with a plain solid view of the slot's express size (dp).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class TTNativeExpressAd {

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    private final Context context;
    private final AdSlot adSlot;
    private ExpressAdInteractionListener listener;

    TTNativeExpressAd(Context context, AdSlot adSlot) {
        this.context = context;
        this.adSlot = adSlot;
    }

    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        float density = context.getResources().getDisplayMetrics().density;
        View view = new View(context);
        view.setBackgroundColor(Color.rgb(0x43, 0xA0, 0x47));
        view.setLayoutParams(new ViewGroup.LayoutParams((int) (adSlot.expressWidth * density), (int) (adSlot.expressHeight * density)));
        listener.onRenderSuccess(view, adSlot.expressWidth, adSlot.expressHeight);
    }
}
