/*
 * Handles the dialog shown when exam time runs out, reaching the activity through the timer that
 * created it. Confirm and cancel do exactly the same thing. Each turns exam mode off, labels the
 * mode as practice and hides the countdown text.
 */
package unnamed;

import android.view.View;

import com.star.net.xsc.zuoti.ExamActivity;

public class ExamModeResetCallback implements DialogHelper.ConfirmCallback {
    // 所属的 ExamCountdownTimer
    public final ExamCountdownTimer timer;

    // 构造函数，接收 ExamCountdownTimer 类对象作为参数
    public ExamModeResetCallback(ExamCountdownTimer timer) {
        this.timer = timer;
    }

    // 回调方法，当用户点击确定按钮时触发
    @Override
    public void onConfirm() {
        // 关闭考试模式
        ExamActivity.setExamMode(timer.activity, false);
        // 修改模式文本为“练习模式”
        ExamActivity.getModeText(timer.activity).setText("练习模式");
        // 隐藏倒计时文本
        ExamActivity.getCountdownText(timer.activity).setVisibility(View.INVISIBLE);
    }

    // 回调方法，当用户点击取消按钮时触发
    @Override
    public void onCancel() {
        // 关闭考试模式
        ExamActivity.setExamMode(timer.activity, false);
        // 修改模式文本为“练习模式”
        ExamActivity.getModeText(timer.activity).setText("练习模式");
        // 隐藏倒计时文本
        ExamActivity.getCountdownText(timer.activity).setVisibility(View.INVISIBLE);
    }
}
