/*
 * Dialog button listener that dismisses the dialog first and then, if a callback was given, runs
 * its action. A null callback just closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    // 回调接口对象
    public final DialogHelper.ActionCallback callback;

    // 构造方法，初始化回调接口
    public CancelDialogListener(DialogHelper.ActionCallback callback) {
        this.callback = callback;
    }

    // 处理按钮点击事件
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭对话框
        dialog.dismiss();

        // 如果回调接口不为空，则调用回调方法
        if (callback != null) {
            callback.onAction();
        }
    }
}
