/*
 * Robolectric tests of small helpers used by activities. They cover dialogs that close before
 * running their callbacks, an asynchronous note lookup by file name, a selection host that reports
 * only changed selections, and a base activity's share action. One Record class implements every
 * callback interface and logs into a shared list, which each test compares against an expected
 * list.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.star.net.xsc.base.BaseActivity;
import com.star.net.xsc.base.bean.BeiZhuBean;
import com.star.net.xsc.xuexi.GrowUpListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
    private final List<String> calls = new CopyOnWriteArrayList<>();
    /**
     * A GrowUpListActivity serves as the BaseActivity for dialogs and sharing, and JUnit builds a
     * fresh one for each test.
     */
    private final BaseActivity activity = Robolectric.buildActivity(GrowUpListActivity.class).setup().get();

    // Records every callback it gets under its name.
    class Record implements DialogHelper.ActionCallback, DialogHelper.ConfirmCallback, NoteLookup.LookupCallback,
            ItemSelectHost.OnItemSelectedListener {
        final String name;
        /**
         * Released by either lookup result, so the test can wait for the callback.
         */
        final CountDownLatch done = new CountDownLatch(1);

        Record(String name) {
            this.name = name;
        }

        public void onAction() { calls.add(name); }
        public void onConfirm() { calls.add(name + " confirm"); }
        public void onCancel() { calls.add(name + " cancel"); }
        /**
         * Logs the note text rather than the record's name.
         */
        public void onFound(BeiZhuBean bean) { calls.add(bean.text); done.countDown(); }
        public void onNotFound() { calls.add(name + " not found"); done.countDown(); }
        public void onItemSelected(int index) { calls.add(name + index); }
    }

    private void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Every button must close its dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void dialogButtonsDismissThenRunTheirCallback() {
        // A retry dialog calls the first record on the positive button and the second record on
        // the negative button.
        press(DialogHelper.showRetryDialog(activity, "m", new Record("retry"), new Record("no")), AlertDialog.BUTTON_POSITIVE);
        press(DialogHelper.showRetryDialog(activity, "m", new Record("retry"), new Record("no")), AlertDialog.BUTTON_NEGATIVE);
        press(DialogHelper.showConfirmDialog(activity, "m", new Record("ask")), AlertDialog.BUTTON_POSITIVE);
        press(DialogHelper.showConfirmDialog(activity, "m", new Record("ask")), AlertDialog.BUTTON_NEGATIVE);
        press(DialogHelper.showMessageDialog(activity, "m", new Record("ok")), AlertDialog.BUTTON_POSITIVE);
        // A message dialog without a callback must still close without error, and it logs nothing.
        press(DialogHelper.showMessageDialog(activity, "m", null), AlertDialog.BUTTON_POSITIVE);
        assertEquals(Arrays.asList("retry", "no", "ask confirm", "ask cancel", "ok"), calls);
    }

    @Test
    public void lookupReportsTheFirstMatchingNoteOrNotFound() throws Exception {
        Record first = new Record("yuwen");
        NoteLookup.lookupAsync("yuwen.txt", first);
        // The test waits on the latch, up to five seconds, before checking the result.
        assertTrue(first.done.await(5, TimeUnit.SECONDS));
        Record second = new Record("none");
        NoteLookup.lookupAsync("none.txt", second);
        assertTrue(second.done.await(5, TimeUnit.SECONDS));
        // yuwen.txt yields its first matching note, and none.txt yields not found.
        assertEquals(Arrays.asList("语文：每天读书二十分钟。", "none not found"), calls);
    }

    @Test
    public void selectionReachesTheListenerUnlessUnsetOrRepeated() {
        ItemSelectHost host = new ItemSelectHost();
        // This selection happens before any listener is set, so nothing is logged.
        host.selectItem(1);
        host.itemListener = new Record("item");
        host.selectItem(2);
        // Selecting the current index again is not reported.
        host.selectItem(2);
        host.selectItem(1);
        assertEquals(Arrays.asList("item2", "item1"), calls);
    }

    @Test
    public void shareSendsTheAppNameThroughAChooser() {
        activity.share();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent, whose text is the app name.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("小学生学习", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
