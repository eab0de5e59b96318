/*
 * Shared Robolectric helpers that run the main looper, read a TextView's text, and tap a view or a
 * RecyclerView row. The tap helpers return the next activity intent started, or null if none was
 * started.
 */
package com.star.net.xsc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

final class Ui {
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        // getNextStartedActivity removes the intent it returns, so each started intent is returned
        // only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    static Intent clickItem(Activity activity, RecyclerView list, int position) {
        // Measures and lays out the list at 480 by 1600 pixels so that rows exist. A position
        // outside that area has no holder, and the call below then throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
