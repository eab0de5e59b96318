/*
 * Lists the exam papers of shiti.json by title in a RecyclerView built in code and handles the
 * clicks itself: the clicked position goes to ExamActivity as the "paper" index, together with
 * that paper's title.
 */
package com.star.net.xsc.parse.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.base.BaseActivity;
import com.star.net.xsc.zuoti.ExamActivity;

import java.util.List;

import unnamed.AppDataManager;
import unnamed.ItemClickListener;
import unnamed.TitleGridAdapter;

// 试卷列表，点击打开试卷
public class ShitiListActivity extends BaseActivity implements ItemClickListener {
    public List<String> titles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // titles is kept so onItemClick can pass the same title the row shows; titlesOf keeps
        // array order, so a row position is also the paper's index in shiti.json.
        titles = AppDataManager.getInstance().titlesOf(AppDataManager.getInstance().readAsset("shiti.json"));
        TitleGridAdapter adapter = new TitleGridAdapter(this, titles);
        adapter.setOnItemClickListener(this);
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        setContentView(recyclerView);
    }

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent(this, ExamActivity.class);
        // ExamActivity reads the same asset and picks its paper with this index, so both screens
        // depend on shiti.json having the same order.
        intent.putExtra("paper", position);
        intent.putExtra("title", titles.get(position));
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(int position) {
        // 不处理该事件
    }
}
