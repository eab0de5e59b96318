/*
 * Robolectric tests that start the app's launcher activity and check its home and study tabs. They
 * cover today's study minutes and progress bar, the tiles that open other screens, the home
 * fragment's event-bus registration, and how the study tab's radio buttons swap the grid titles
 * and open story or topic lists.
 */
package com.star.net.xsc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.RadioButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.gushi.activity.GuShiListActivity;
import com.star.net.xsc.knowledge.ZSDMuluActivity;
import com.star.net.xsc.parse.activity.ShitiListActivity;
import com.star.net.xsc.riji.activity.DiaryListActivity;
import com.star.net.xsc.xuexi.GrowUpListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Arrays;

import unnamed.EventCenter;
import unnamed.MainTabFragment;
import unnamed.StudyNotifyEvent;
import unnamed.SubscriberEntry;
import unnamed.TitleGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private ActivityController<? extends Activity> controller;
    private FragmentActivity activity;

    @Before
    @SuppressWarnings("unchecked")
    public void startLauncher() throws Exception {
        // The launcher class is read from the package's launch intent, so the tests follow
        // whichever activity the manifest marks as the launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.star.net.xsc");
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, launch).setup();
        // Tab lookups need the support fragment manager, so the launcher must be a
        // FragmentActivity.
        activity = (FragmentActivity) controller.get();
        // Runs the work the launcher posted during setup before any test looks at the screen.
        Ui.idle();
    }

    private Fragment shownTab() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launcherOpensOnHomeTabWithTodaysMinutes() {
        assertTrue(shownTab() instanceof MainTabFragment);
        System.out.println("Started " + activity.getClass().getName() + ": " + Ui.text(activity, R.id.tv_today_study));
        assertEquals("已学习0分钟 目标:15分钟", Ui.text(activity, R.id.tv_today_study));
        // Six minutes pass on the main looper. After the pause and resume, the screen must show 6
        // of the 15-minute goal, and the bar must show 6 / 15 = 40 percent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(6));
        controller.pause().resume();
        assertEquals("已学习6分钟 目标:15分钟", Ui.text(activity, R.id.tv_today_study));
        assertEquals(40, ((ProgressBar) activity.findViewById(R.id.progress_study)).getProgress());
    }

    @Test
    public void tilesOpenTheirScreens() {
        // Each click returns the intent of the screen it started.
        Intent zsd = Ui.click(activity, R.id.rl_zsd);
        assertEquals(ZSDMuluActivity.class.getName(), zsd.getComponent().getClassName());
        assertEquals("知识要点", zsd.getStringExtra("title"));
        // The knowledge tile passes type 2 along with its title.
        assertEquals(2, zsd.getIntExtra("type", 0));
        Intent shiti = Ui.click(activity, R.id.rl_shiti);
        assertEquals(ShitiListActivity.class.getName(), shiti.getComponent().getClassName());
        assertEquals("试题精选", shiti.getStringExtra("title"));
        assertEquals(DiaryListActivity.class.getName(), Ui.click(activity, R.id.rl_riji).getComponent().getClassName());
    }

    @Test
    public void homeTabRegistersOnceAndUnregistersWhenDestroyed() {
        Fragment home = shownTab();
        // Detaching and re-attaching rebuilds the home fragment's view, and this must not add a
        // second subscription for StudyNotifyEvent.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        int entries = 0;
        // Counts only the entries whose subscriber is this fragment, since other objects may also
        // subscribe to the same event.
        for (SubscriberEntry entry : EventCenter.getDefault().subscriptionsByEventType.get(StudyNotifyEvent.class)) {
            entries += entry.subscriber == home ? 1 : 0;
        }
        assertEquals(1, entries);
        Ui.click(activity, R.id.tab_study);
        // Switching to the study tab must leave the home fragment unregistered.
        assertFalse(EventCenter.getDefault().isRegistered(home));
    }

    @Test
    public void studyTabSwitchesTitlesAndOpensTheirLists() {
        Ui.click(activity, R.id.tab_study);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerview);
        // The study tab opens on the first set of four titles.
        assertEquals(Arrays.asList("学习方法", "心得体会", "素质提高", "生活综合"), ((TitleGridAdapter) grid.getAdapter()).data);

        Ui.click(activity, R.id.radio2);
        assertEquals(Arrays.asList("笑话趣味故事", "小故事大道理", "国学经典故事", "警世励志故事"),
                ((TitleGridAdapter) grid.getAdapter()).data);
        // The checked radio button shows white text, and the other two show theme blue.
        int white = activity.getColor(R.color.white);
        int blue = activity.getColor(R.color.themeBlue);
        assertEquals(blue, ((RadioButton) activity.findViewById(R.id.radio1)).getCurrentTextColor());
        assertEquals(white, ((RadioButton) activity.findViewById(R.id.radio2)).getCurrentTextColor());
        assertEquals(blue, ((RadioButton) activity.findViewById(R.id.radio3)).getCurrentTextColor());
        // Grid position 2 under the second tab opens the story list with gushitype 2, the same
        // number as its position, and passes the tapped title.
        Intent stories = Ui.clickItem(activity, grid, 2);
        assertEquals(GuShiListActivity.class.getName(), stories.getComponent().getClassName());
        assertEquals(2, stories.getIntExtra("gushitype", -1));
        assertEquals("国学经典故事", stories.getStringExtra("title"));

        Ui.click(activity, R.id.radio3);
        // Under the third tab, position 1 opens a topic list with type 60, whose screen title is
        // 优美散文.
        Intent topic = Ui.clickItem(activity, grid, 1);
        assertEquals(GrowUpListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(60, topic.getIntExtra("type", 0));
        assertEquals("优美散文", Robolectric.buildActivity(GrowUpListActivity.class, topic).setup().get().getTitle());
    }
}
