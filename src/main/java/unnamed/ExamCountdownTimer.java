/*
 * Exam-mode countdown bound to one exam activity. Each tick writes the formatted remaining time
 * into the activity's countdown text. On finish it marks time as up and lets the activity handle
 * it. It then shows a confirm dialog whose callback turns exam mode off.
 */
package unnamed;

import android.os.CountDownTimer;

import com.star.net.xsc.zuoti.ExamActivity;

// 计时器类
public class ExamCountdownTimer extends CountDownTimer {
    public final ExamActivity activity;

    public ExamCountdownTimer(ExamActivity activity, long millisInFuture,
                              long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        ExamActivity.setTimeUp(activity, true);
        ExamActivity.handleTimeUp(activity);
        // 弹出考试时间到的提示框
        DialogHelper.showConfirmDialog( activity, "考试时间到", new ExamModeResetCallback(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Ticks can still arrive while the activity is closing, so the text is only updated while
        // the activity is not finishing.
        if (!activity.isFinishing()) {
            ExamActivity.getCountdownText(activity).setText(CommonUtils.formatTime(millisUntilFinished));
        }
    }
}
