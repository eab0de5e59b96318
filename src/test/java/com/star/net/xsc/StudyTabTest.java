package com.star.net.xsc;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.gushi.activity.GuShiListActivity;
import com.star.net.xsc.xuexi.GrowUpListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import unnamed.TitleGridAdapter;

@RunWith(RobolectricTestRunner.class)
public class StudyTabTest {
    @Test
    public void tabsSwitchTitlesAndOpenTheirLists() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Ui.click(activity, R.id.tab_study);
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recyclerview);
        assertEquals(Arrays.asList("学习方法", "心得体会", "素质提高", "生活综合"), ((TitleGridAdapter) grid.getAdapter()).data);

        Ui.click(activity, R.id.radio2);
        assertEquals(Arrays.asList("笑话趣味故事", "小故事大道理", "国学经典故事", "警世励志故事"),
                ((TitleGridAdapter) grid.getAdapter()).data);
        int white = activity.getColor(R.color.white);
        int blue = activity.getColor(R.color.themeBlue);
        assertEquals(blue, ((RadioButton) activity.findViewById(R.id.radio1)).getCurrentTextColor());
        assertEquals(white, ((RadioButton) activity.findViewById(R.id.radio2)).getCurrentTextColor());
        assertEquals(blue, ((RadioButton) activity.findViewById(R.id.radio3)).getCurrentTextColor());
        Intent stories = Ui.clickItem(activity, grid, 2);
        assertEquals(GuShiListActivity.class.getName(), stories.getComponent().getClassName());
        assertEquals(2, stories.getIntExtra("gushitype", -1));
        assertEquals("国学经典故事", stories.getStringExtra("title"));

        Ui.click(activity, R.id.radio3);
        Intent topic = Ui.clickItem(activity, grid, 1);
        assertEquals(GrowUpListActivity.class.getName(), topic.getComponent().getClassName());
        assertEquals(60, topic.getIntExtra("type", 0));
        assertEquals("优美散文", Robolectric.buildActivity(GrowUpListActivity.class, topic).setup().get().getTitle());
    }
}
