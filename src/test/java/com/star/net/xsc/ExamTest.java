/*
 * Robolectric tests of the exam screen. Each test opens the first paper from the paper list. The
 * tests check that answers survive moving between questions, that exam mode counts down five
 * minutes and scores the paper when time is up, and that the question filter keeps only the ticked
 * questions, in the order they were ticked.
 */
package com.star.net.xsc;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.parse.activity.ShitiListActivity;
import com.star.net.xsc.zuoti.ExamActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import unnamed.ExamFilterCallback;

@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    private ExamActivity openPaper() {
        ShitiListActivity papers = Robolectric.buildActivity(ShitiListActivity.class).setup().get();
        // The paper list is taken as the first child of the content view, not looked up by id.
        RecyclerView list = (RecyclerView) ((ViewGroup) papers.findViewById(android.R.id.content)).getChildAt(0);
        Intent exam = Ui.clickItem(papers, list, 0);
        return Robolectric.buildActivity(ExamActivity.class, exam).setup().get();
    }

    private int checkedOption(ExamActivity exam) {
        // getCheckedRadioButtonId is -1 when nothing is checked. findViewById then gives null and
        // indexOfChild returns -1, so -1 means no choice.
        return exam.optionGroup.indexOfChild(exam.findViewById(exam.optionGroup.getCheckedRadioButtonId()));
    }

    private void choose(ExamActivity exam, int option) {
        ExamActivity.getOptionButtons(exam)[option].performClick();
    }

    private void pressDialogButton(int which) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        Ui.idle();
    }

    @Test
    public void paperOpensAndKeepsEachChoice() {
        ExamActivity exam = openPaper();
        assertEquals("1/4  7 + 8 = ?", Ui.text(exam, R.id.tv_question));
        choose(exam, 1);
        Ui.click(exam, R.id.btn_next);
        assertEquals("2/4  6 × 7 = ?", Ui.text(exam, R.id.tv_question));
        assertEquals(-1, checkedOption(exam));
        Ui.click(exam, R.id.btn_prev);
        // Going back restores option 1, the choice made on question one.
        assertEquals(1, checkedOption(exam));
    }

    @Test
    public void examModeCountsDownAndTimeUpReturnsToPractice() {
        ExamActivity exam = openPaper();
        choose(exam, 1);
        // The time-up cycle runs twice and closes the result dialog once with each button. Both
        // buttons must return the screen to practice mode and hide the countdown.
        for (int which : new int[]{AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE}) {
            Ui.click(exam, R.id.btn_exam);
            assertEquals("考试模式", Ui.text(exam, R.id.tv_mode));
            assertEquals("05:00", Ui.text(exam, R.id.tv_countdown));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Zero-padded mm:ss strings compare in time order, so after three seconds the display
            // must read 04:58 or less.
            assertTrue(Ui.text(exam, R.id.tv_countdown).compareTo("04:58") <= 0);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
            // Only question one was answered, with option 1, so the score is one correct out of
            // four. The second round expects the same score, so the choice survives the first
            // time-up.
            assertEquals("交卷：答对1题，共4题", ShadowToast.getTextOfLatestToast());
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            pressDialogButton(which);
            assertEquals("练习模式", Ui.text(exam, R.id.tv_mode));
            assertEquals(View.INVISIBLE, exam.findViewById(R.id.tv_countdown).getVisibility());
        }
    }

    @Test
    public void filterKeepsTickedQuestionsInTickOrder() {
        ExamActivity exam = openPaper();
        Ui.click(exam, R.id.btn_next);
        Ui.click(exam, R.id.btn_next);
        choose(exam, 1);
        Ui.click(exam, R.id.btn_filter);
        pressDialogButton(AlertDialog.BUTTON_NEGATIVE);
        // Cancelling the filter leaves all four questions.
        assertEquals(4, ExamActivity.getQuestionList(exam).size());

        Ui.click(exam, R.id.btn_filter);
        // Ticks question three before question one. The filtered list follows this tick order, and
        // question three keeps its chosen option.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        pressDialogButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals(2, ExamActivity.getQuestionList(exam).size());
        assertEquals("1/2  “大”的反义词是？", Ui.text(exam, R.id.tv_question));
        assertEquals(1, checkedOption(exam));
        Ui.click(exam, R.id.btn_next);
        assertEquals("2/2  7 + 8 = ?", Ui.text(exam, R.id.tv_question));

        // These indices refer to the current two-question list: 1 keeps 7 + 8, and 5, which lies
        // beyond the list, adds nothing.
        new ExamFilterCallback(exam, Arrays.asList(1, 5)).onConfirm();
        assertEquals(1, ExamActivity.getQuestionList(exam).size());
        assertEquals("1/1  7 + 8 = ?", Ui.text(exam, R.id.tv_question));
    }
}
