package org.cocos2dx.javascript;

import android.os.Bundle;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

/**
 * Game screen: hosts the engine and starts the ad SDK.
 */
public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyCSJSdk.getInstance().initSDkInApp(this);
        MyCSJSdk.getInstance().setAdActivity(this);
    }

    /**
     * Hands a script to the engine, on the engine's thread.
     */
    public void toScript(final String js) {
        this.runOnGLThread(new Runnable() {
            @Override
            public void run() {
                Cocos2dxJavascriptJavaBridge.evalString(js);
            }
        });
    }
}
