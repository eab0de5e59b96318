/*
 * Builds and shows AlertDialogs with Chinese button labels and adapts their clicks to the small
 * callback interfaces declared here. Confirm-style dialogs share withConfirmButtons, which routes
 * the positive button through ConfirmAction to onConfirm and the negative button to the same
 * callback through DismissCallbackListener. Each method returns the dialog after it has already
 * been shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.util.List;

// 对话框工具类
public class DialogHelper {
    // 单个按钮的回调
    public interface ActionCallback {
        void onAction();
    }

    // 确定和取消的回调
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }

    // 带确定和取消按钮的提示框
    public static AlertDialog showConfirmDialog(Context context, String message, ConfirmCallback callback) {
        return withConfirmButtons(new AlertDialog.Builder(context).setMessage(message), callback).show();
    }

    // 只有确定按钮的提示框
    public static AlertDialog showMessageDialog(Context context, String message, ActionCallback callback) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("确定", new ConfirmDialogListener(callback)).show();
    }

    // 带重试和取消按钮的提示框
    public static AlertDialog showRetryDialog(Context context, String message, ActionCallback retry,
                                              ActionCallback cancel) {
        return new AlertDialog.Builder(context).setMessage(message)
                .setPositiveButton("重试", new RetryDialogListener(retry))
                .setNegativeButton("取消", new CancelDialogListener(cancel)).show();
    }

    // 勾选列表框，ticked 按勾选的先后记下所选项
    public static AlertDialog showTickDialog(Context context, String[] items, List<Integer> ticked,
                                             ConfirmCallback callback) {
        // Passing null as the checked array starts every row unticked, so ticked only holds what
        // the user ticks in this dialog.
        return withConfirmButtons(new AlertDialog.Builder(context)
                .setMultiChoiceItems(items, null, new TickListener(ticked)), callback).show();
    }

    private static AlertDialog.Builder withConfirmButtons(AlertDialog.Builder builder, ConfirmCallback callback) {
        // ConfirmAction turns ActionCallback.onAction into callback.onConfirm, so
        // ConfirmDialogListener serves both plain message dialogs and confirm dialogs.
        return builder.setPositiveButton("确定", new ConfirmDialogListener(new ConfirmAction(callback)))
                .setNegativeButton("取消", new DismissCallbackListener(callback));
    }

    // 确定按钮调用 onConfirm
    public static class ConfirmAction implements ActionCallback {
        public final ConfirmCallback callback;

        public ConfirmAction(ConfirmCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onAction() {
            callback.onConfirm();
        }
    }

    // 记录勾选顺序
    public static class TickListener implements DialogInterface.OnMultiChoiceClickListener {
        public final List<Integer> ticked;

        public TickListener(List<Integer> ticked) {
            this.ticked = ticked;
        }

        @Override
        public void onClick(DialogInterface dialog, int which, boolean isChecked) {
            // Integer.valueOf makes this remove by value, not by position; removing first means a
            // re-tick moves the index to the end, e.g. ticking 2 then 0, unticking 2 and ticking
            // it again leaves [0, 2].
            ticked.remove(Integer.valueOf(which));
            if (isChecked) {
                ticked.add(which);
            }
        }
    }
}
