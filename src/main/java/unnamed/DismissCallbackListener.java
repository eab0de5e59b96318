/*
 * Dialog button listener that dismisses the dialog and then reports a cancel to the optional
 * confirm callback. Whichever button it is bound to therefore acts as a cancel.
 */
package unnamed;

import android.content.DialogInterface;

// 对话框关闭按钮点击监听器
public class DismissCallbackListener implements DialogInterface.OnClickListener {

    // 回调接口引用
    public final DialogHelper.ConfirmCallback callback;

    // 构造方法，接收回调接口
    public DismissCallbackListener(DialogHelper.ConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 关闭对话框
        dialog.dismiss();

        // 触发回调接口的取消方法
        if (callback != null) {
            callback.onCancel();
        }
    }
}
