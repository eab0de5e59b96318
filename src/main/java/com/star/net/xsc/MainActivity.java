/*
 * Hosts the two bottom tabs: checking a button in the main_tabs RadioGroup swaps the single
 * fragment container between MainTabFragment and SubjectFragment, each time with a new fragment
 * instance.
 */
package com.star.net.xsc;

import android.os.Bundle;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.star.net.xsc.base.BaseActivity;

import unnamed.MainTabFragment;
import unnamed.SubjectFragment;

// 启动页：首页和学习两个 Tab
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ((RadioGroup) findViewById(R.id.main_tabs)).setOnCheckedChangeListener(this);
        // Only a first launch adds the home tab; after recreation the fragment manager restores
        // the fragment that was showing, so adding one here would replace it with a new instance.
        if (savedInstanceState == null) {
            showTab(new MainTabFragment());
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than tab_study falls back to the home tab.
        showTab(checkedId == R.id.tab_study ? new SubjectFragment() : new MainTabFragment());
    }

    private void showTab(Fragment fragment) {
        // replace removes whatever fragment is in the container, so only one tab fragment lives
        // there at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
