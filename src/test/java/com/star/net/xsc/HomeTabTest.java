package com.star.net.xsc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.star.net.xsc.knowledge.ZSDMuluActivity;
import com.star.net.xsc.parse.activity.ShitiListActivity;
import com.star.net.xsc.riji.activity.DiaryListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import unnamed.EventCenter;
import unnamed.MainTabFragment;
import unnamed.StudyNotifyEvent;
import unnamed.SubscriberEntry;

@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private ActivityController<? extends Activity> controller;
    private FragmentActivity activity;

    @Before
    @SuppressWarnings("unchecked")
    public void startLauncher() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.star.net.xsc");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, launch).setup();
        activity = (FragmentActivity) controller.get();
        Ui.idle();
    }

    private Fragment shownTab() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launcherOpensOnHomeTab() {
        assertTrue(shownTab() instanceof MainTabFragment);
        System.out.println("Started " + activity.getClass().getName() + ": " + Ui.text(activity, R.id.tv_today_study));
    }

    @Test
    public void homeShowsTodaysStudyMinutes() {
        assertEquals("已学习0分钟 目标:15分钟", Ui.text(activity, R.id.tv_today_study));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        controller.pause().resume();
        assertEquals("已学习6分钟 目标:15分钟", Ui.text(activity, R.id.tv_today_study));
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.progress_study)).getProgress());
    }

    @Test
    public void tilesOpenTheirScreens() {
        Intent zsd = Ui.click(activity, R.id.rl_zsd);
        assertEquals(ZSDMuluActivity.class.getName(), zsd.getComponent().getClassName());
        assertEquals("知识要点", zsd.getStringExtra("title"));
        assertEquals(2, zsd.getIntExtra("type", 0));
        Intent shiti = Ui.click(activity, R.id.rl_shiti);
        assertEquals(ShitiListActivity.class.getName(), shiti.getComponent().getClassName());
        assertEquals("试题精选", shiti.getStringExtra("title"));
        assertEquals(DiaryListActivity.class.getName(), Ui.click(activity, R.id.rl_riji).getComponent().getClassName());
    }

    @Test
    public void homeTabRegistersOnceAndUnregistersWhenDestroyed() {
        Fragment home = shownTab();
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        int entries = 0;
        for (SubscriberEntry entry : EventCenter.getDefault().subscriptionsByEventType.get(StudyNotifyEvent.class)) {
            entries += entry.subscriber == home ? 1 : 0;
        }
        assertEquals(1, entries);
        Ui.click(activity, R.id.tab_study);
        assertFalse(EventCenter.getDefault().isRegistered(home));
    }
}
