/*
 * Robolectric tests of the story list opened with gushitype 1. A locked story shows only an unlock
 * dialog, an unlocked story opens its detail screen, and the back icon finishes the screen.
 */
package com.star.net.xsc;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.gushi.activity.GuShiDetailActivity;
import com.star.net.xsc.gushi.activity.GuShiListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.AppDataManager;

@RunWith(RobolectricTestRunner.class)
public class GuShiListTest {
    private GuShiListActivity activity;
    private RecyclerView list;

    @Before
    public void openStories() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuShiListActivity.class)
                .putExtra("gushitype", 1).putExtra("title", "小故事大道理");
        activity = Robolectric.buildActivity(GuShiListActivity.class, intent).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.recyclerview);
    }

    @After
    public void lockAgain() {
        // The unlocked flag lives on a shared singleton, so it is cleared after every test to keep
        // the next test locked.
        AppDataManager.getInstance().unlocked = false;
    }

    @Test
    public void lockedStoryShowsUnlockDialogOnly() {
        // A null next-started intent shows that no screen opened while the story is locked.
        assertNull(Ui.clickItem(activity, list, 0));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Ui.idle();
        // The positive button must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void unlockedStoryOpensWithItsText() {
        AppDataManager.getInstance().unlocked = true;
        // Position 1 in this list is the story titled 两只水桶.
        Intent story = Ui.clickItem(activity, list, 1);
        assertEquals(GuShiDetailActivity.class.getName(), story.getComponent().getClassName());
        assertEquals("两只水桶", story.getStringExtra("title"));
        GuShiDetailActivity detail = Robolectric.buildActivity(GuShiDetailActivity.class, story).setup().get();
        ViewGroup content = (ViewGroup) detail.findViewById(android.R.id.content);
        // The story text is the first child of the content view and must contain the word 裂缝.
        assertTrue(((TextView) content.getChildAt(0)).getText().toString().contains("裂缝"));
    }

    @Test
    public void backFinishes() {
        assertEquals("小故事大道理", Ui.text(activity, R.id.tv_title));
        Ui.click(activity, R.id.iv_back);
        assertTrue(activity.isFinishing());
    }
}
