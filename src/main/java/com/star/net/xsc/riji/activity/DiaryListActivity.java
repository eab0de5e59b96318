package com.star.net.xsc.riji.activity;

import com.star.net.xsc.base.BaseActivity;

// 显示传入的标题
public class DiaryListActivity extends BaseActivity {
}
