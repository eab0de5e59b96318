/*
 * Click listener that closes the held list activity when any view it is attached to is tapped. The
 * clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import com.star.net.xsc.gushi.activity.GuShiListActivity;

public class ActivityFinishListener implements View.OnClickListener {
    // 目标Activity
    public final GuShiListActivity activity;

    // 构造方法，接收目标Activity
    public ActivityFinishListener(GuShiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // 关闭当前Activity
        activity.finish();
    }
}
