/*
 * Routes taps on story list items to the held activity. A tap shows the unlock dialog, unless free
 * access is on or the app data reports content as unlocked. Otherwise it opens the story at the
 * tapped position. Long presses are ignored.
 */
package unnamed;

import com.star.net.xsc.gushi.activity.GuShiListActivity;

// 用来处理故事列表点击事件的类
public class GuShiPageListener implements ItemClickListener {

    // 需要处理的Activity
    public final GuShiListActivity activity;

    public GuShiPageListener(GuShiListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(int position) {
        // 未解锁时提示用户，否则打开对应的故事
        if (!CommonUtils.isFreeAccess() && !AppDataManager.getInstance().unlocked) {
            activity.showUnlockDialog();
        } else {
            GuShiListActivity.openStory(activity, position);
        }
    }

    @Override
    public void onItemLongClick(int position) {
        // 不处理该事件
    }
}
