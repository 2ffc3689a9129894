/*
 * Splash screen that shows activity_first for 7000 ms, then opens AppActivity and finishes itself.
 * Back key presses are consumed while it waits. onDestroy drops the pending runnable so a
 * destroyed splash never starts the game.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;

import com.velvobex.ysjckmnq.vysj.R;

public class first extends Activity {
    /**
     * Created with the activity on the main thread, so the delayed runnable runs on the main
     * looper.
     */
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        handler.postDelayed(new Runnable() {
            @Override
            public void run()
            {
                openGame();
            }
        }, 7000);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including the delayed openGame.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void openGame()
    {
        Intent intent = new Intent(first.this, AppActivity.class);
        startActivity(intent);
        // Finishing keeps the splash out of the back stack, so leaving the game does not return
        // here.
        this.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so back cannot leave the splash before the timer fires.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            //可根据自己需求是否处理
            return true;//不执行父类点击事件
        }
        return super.onKeyDown(keyCode, event);//继续执行父类其他点击事件
    }
}
