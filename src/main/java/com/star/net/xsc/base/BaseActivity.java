package com.star.net.xsc.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import com.star.net.xsc.R;

import unnamed.AppDataManager;

/**
 * Base of every screen: shows the "title" extra as the title and counts the time in the
 * foreground as study time.
 */
public class BaseActivity extends FragmentActivity {
    // 进入前台的时间
    public long resumedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        if (title != null) {
            setTitle(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumedAt = SystemClock.elapsedRealtime();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AppDataManager.getInstance().addStudyTime(SystemClock.elapsedRealtime() - resumedAt);
    }

    // 分享应用
    public void share() {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.app_name));
        startActivity(Intent.createChooser(intent, "分享"));
    }
}
