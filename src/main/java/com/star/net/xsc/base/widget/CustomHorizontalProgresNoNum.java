/*
 * A ProgressBar whose inflation constructor passes the platform horizontal style attribute as its
 * default, so it draws as a bar rather than a spinner.
 */
package com.star.net.xsc.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

// 不显示数字的水平进度条，进度 0-100
public class CustomHorizontalProgresNoNum extends ProgressBar {
    public CustomHorizontalProgresNoNum(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
