package com.star.net.xsc.xuexi;

import com.star.net.xsc.base.BaseActivity;

// 显示传入的标题
public class GrowUpListActivity extends BaseActivity {
}
