/*
 * Lists the stories of one category: the "gushitype" extra picks an inner array of the gushi.json
 * asset, its titles fill a single-column RecyclerView, and item clicks go to a GuShiPageListener
 * holding this activity. The stories array is kept in a field so that openStory can look up an
 * entry by the clicked position and forward its title and text to GuShiDetailActivity.
 */
package com.star.net.xsc.gushi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.R;
import com.star.net.xsc.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.ActivityFinishListener;
import unnamed.AppDataManager;
import unnamed.DialogHelper;
import unnamed.GuShiPageListener;
import unnamed.TitleGridAdapter;

// 某一类（gushitype）的故事列表
public class GuShiListActivity extends BaseActivity {
    public JSONArray stories;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gushi_list);
        // gushi.json is read as an array of arrays; a missing extra means category 0, and
        // optJSONArray returns null when that position is absent or is not an array.
        stories = AppDataManager.getInstance().readAsset("gushi.json")
                .optJSONArray(getIntent().getIntExtra("gushitype", 0));
        ((TextView) findViewById(R.id.tv_title)).setText(getTitle());
        findViewById(R.id.iv_back).setOnClickListener(new ActivityFinishListener(this));
        TitleGridAdapter adapter = new TitleGridAdapter(this, AppDataManager.getInstance().titlesOf(stories));
        adapter.setOnItemClickListener(new GuShiPageListener(this));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    // 提示故事未解锁
    public void showUnlockDialog() {
        DialogHelper.showMessageDialog(this, "该故事解锁后才能阅读", null);
    }

    // 打开第 position 个故事
    public static void openStory(GuShiListActivity activity, int position) {
        // position indexes the same stories array whose titles fill the list, so row n opens story
        // n; each story object supplies "title" and "text".
        JSONObject story = activity.stories.optJSONObject(position);
        Intent intent = new Intent(activity, GuShiDetailActivity.class);
        intent.putExtra("title", story.optString("title"));
        intent.putExtra("content", story.optString("text"));
        activity.startActivity(intent);
    }
}
