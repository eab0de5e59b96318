/*
 * Dismisses the clicked dialog and then runs the optional action callback. The button index is
 * ignored, and a null callback only closes the dialog.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmDialogListener implements DialogInterface.OnClickListener {
    public final DialogHelper.ActionCallback callback;

    public ConfirmDialogListener(DialogHelper.ActionCallback callback) {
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
