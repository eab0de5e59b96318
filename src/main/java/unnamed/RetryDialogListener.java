/*
 * Dismisses the dialog from the bound button and then runs the optional action callback. With no
 * callback, the click only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class RetryDialogListener implements DialogInterface.OnClickListener {

    // 定义回调接口
    public final DialogHelper.ActionCallback callback;

    // 构造函数
    public RetryDialogListener(DialogHelper.ActionCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (callback != null) {
            callback.onAction();
        }
    }
}
