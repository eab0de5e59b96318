package com.star.net.xsc.knowledge;

import com.star.net.xsc.base.BaseActivity;

// 显示传入的标题
public class ZSDMuluActivity extends BaseActivity {
}
