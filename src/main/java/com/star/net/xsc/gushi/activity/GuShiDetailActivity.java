/*
 * Shows one story's text from the "content" extra in a padded TextView built in code; the title
 * comes from BaseActivity's handling of the "title" extra.
 */
package com.star.net.xsc.gushi.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.star.net.xsc.base.BaseActivity;

// 故事正文
public class GuShiDetailActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView content = new TextView(this);
        // Padding values are raw pixels, not dp.
        content.setPadding(32, 32, 32, 32);
        content.setText(getIntent().getStringExtra("content"));
        setContentView(content);
    }
}
