/*
 * Home tab fragment that shows today's study minutes against a fixed 15-minute goal and opens the
 * diary, exercise list or knowledge list from its tiles. Views are bound in onCreateView, where
 * the fragment also registers with the event center. onDestroy unregisters it. Each time the tab
 * returns to the foreground, onResume rereads today's minutes to refresh the label and progress
 * bar. The activity launch helpers return early when the fragment has no context attached.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.star.net.xsc.R;
import com.star.net.xsc.base.BaseActivity;
import com.star.net.xsc.base.widget.CustomHorizontalProgresNoNum;
import com.star.net.xsc.knowledge.ZSDMuluActivity;
import com.star.net.xsc.parse.activity.ShitiListActivity;
import com.star.net.xsc.riji.activity.DiaryListActivity;
import com.star.net.xsc.xuexi.ZhuantiListActivity;

import org.greenrobot.eventbus.ThreadMode;

public class MainTabFragment extends Fragment
        implements View.OnClickListener {

    // 日志TAG
    public static final String TAG = "MainFragment";

    /**
     * Bound in bindViews and written in onResume, so onCreateView must have run before the tab
     * resumes.
     */
    public TextView todayStudyText;

    /**
     * Receives an integer percentage of the 15-minute goal in onResume.
     */
    public CustomHorizontalProgresNoNum studyProgress;

    // 绑定试图
    private void bindViews(View rootView) {
        rootView.findViewById(R.id.rl_zsd).setOnClickListener(this);
        rootView.findViewById(R.id.rl_shiti).setOnClickListener(this);
        rootView.findViewById(R.id.rl_riji).setOnClickListener(this);
        studyProgress = rootView.findViewById(R.id.progress_study);
        todayStudyText = rootView.findViewById(R.id.tv_today_study);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        View rootView = inflater.inflate(R.layout.fragment_m, container, false);

        // 绑定视图
        bindViews(rootView);
        // The isRegistered check avoids registering the same fragment twice when the view is
        // recreated; onDestroy unregisters it.
        if (!EventCenter.getDefault().isRegistered(this)) {
            EventCenter.getDefault().register(this);
        }
        return rootView;
    }

    /**
     * Main-thread subscriber for study notifications. Its body is empty, so a notification changes
     * nothing on this tab.
     */
    @OnEvent(threadMode = ThreadMode.MAIN)
    public void onNotify(StudyNotifyEvent event) {
    }

    // 取消注册eventbus事件
    @Override
    public void onDestroy() {
        EventCenter.getDefault().unregister(this);
        super.onDestroy();
    }

    // 重写onResume方法，更新今日学习时长
    @Override
    public void onResume() {
        super.onResume();
        String todayStudyStr = "已学习" + AppDataManager.getInstance().getTodayStudyMinutes() + "分钟 目标:15分钟";
        todayStudyText.setText(todayStudyStr);
        // Integer percent of the goal. For example, 6 minutes gives 6 * 100 / 15 = 40, and 7
        // minutes truncates to 46. Past the goal the value exceeds 100: 30 minutes gives 200,
        // which is passed on unclamped.
        int progress = AppDataManager.getInstance().getTodayStudyMinutes() * 100 / 15;
        studyProgress.setProgress(progress);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    // 点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_share:
                // 分享
                openShare();
                break;
            case R.id.rl_riji:
                // A click can arrive after the fragment is detached, when there is no context to
                // build an intent with.
                if (getContext() == null)
                    return;
                // The diary list opens with no extras.
                Intent intentRiji = new Intent(getContext(), DiaryListActivity.class);
                startActivity(intentRiji);
                break;
            case R.id.rl_shiti:
                openExerciseList();
                break;
            case R.id.rl_zsd:
                openKnowledgeList();
                break;
        }
    }

    // 打开知识点列表界面
    private void openKnowledgeList() {
        if (getContext() == null)
            return;
        Intent intent = new Intent(getContext(), ZSDMuluActivity.class);
        // The knowledge list is opened with its title string and a fixed type extra of 2.
        intent.putExtra("title", getResources().getString(R.string.zhishi_yaodian));
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    private void openExerciseList() {
        if (getContext() == null)
            return;
        // 跳转到试题列表
        Intent intent = new Intent(getContext(), ShitiListActivity.class);
        // The exercise list gets only a title extra, with no type.
        intent.putExtra("title", getResources().getString(R.string.shiti_jingxuan));
        startActivity(intent);
    }

    /**
     * The host activity must be a BaseActivity for this cast to succeed.
     */
    private void openShare() {
        ((BaseActivity) getActivity()).share();
    }
    /**
     * Opens the topic list with the caller's title and type as extras, after the same context
     * check as the other launchers.
     */
    private void openTopicList(String title, int type) {
        if (getContext() == null)
            return;
        Intent intent = new Intent(getContext(), ZhuantiListActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
