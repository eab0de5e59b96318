/*
 * Runs one exam paper: onCreate loads the paper chosen by the "paper" extra from shiti.json into
 * ExamQuestion objects, and showQuestion draws the current one onto the fixed set of RadioButtons
 * in the layout. Each answer is stored on its ExamQuestion as the user checks an option, so moving
 * with previous and next keeps it. The exam button switches to timed mode with an
 * ExamCountdownTimer and the filter button opens a tick dialog handled by ExamFilterCallback; both
 * get this activity, and the public static accessors, showQuestion and handleTimeUp expose its
 * state to code outside the class.
 */
package com.star.net.xsc.zuoti;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.star.net.xsc.R;
import com.star.net.xsc.base.BaseActivity;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppDataManager;
import unnamed.DialogHelper;
import unnamed.ExamCountdownTimer;
import unnamed.ExamFilterCallback;
import unnamed.ExamQuestion;

// 一份试卷：逐题作答，练习模式或限时的考试模式
public class ExamActivity extends BaseActivity
        implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * All loaded questions in paper order; currentIndex is a position in this list.
     */
    public List<ExamQuestion> questionList = new ArrayList<>();
    public ExamQuestion currentQuestion;
    /**
     * Zero-based position of currentQuestion in questionList; the header prints it plus one.
     */
    public int currentIndex;
    /**
     * Total printed after the slash in the header; set from the list size at load and changeable
     * on its own through setQuestionCount.
     */
    public int questionCount;
    // 考试时长（分钟）
    public int minutes;
    /**
     * Set once startExam runs, which then refuses to start a second timer.
     */
    public boolean examMode;
    /**
     * Reset to false when an exam starts; setTimeUp changes it afterwards.
     */
    public boolean timeUp;
    public boolean filterApplied;
    /**
     * Null until startExam; onDestroy cancels it only if present.
     */
    public ExamCountdownTimer timer;

    public TextView modeText;
    public TextView countdownText;
    public TextView questionText;
    public RadioGroup optionGroup;
    /**
     * One entry per child of the option group, in layout order; option i of a question is shown on
     * button i.
     */
    public RadioButton[] optionButtons;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam);
        modeText = (TextView) findViewById(R.id.tv_mode);
        countdownText = (TextView) findViewById(R.id.tv_countdown);
        questionText = (TextView) findViewById(R.id.tv_question);
        optionGroup = (RadioGroup) findViewById(R.id.rg_options);
        // The layout fixes how many options can be shown, and every child of rg_options is cast to
        // RadioButton, so the group must contain only RadioButtons.
        optionButtons = new RadioButton[optionGroup.getChildCount()];
        for (int i = 0; i < optionButtons.length; i++) {
            optionButtons[i] = (RadioButton) optionGroup.getChildAt(i);
        }
        // The listener is attached before the first showQuestion, so that call's clearCheck and
        // setChecked already go through onCheckedChanged.
        optionGroup.setOnCheckedChangeListener(this);
        findViewById(R.id.btn_exam).setOnClickListener(this);
        findViewById(R.id.btn_filter).setOnClickListener(this);
        findViewById(R.id.btn_prev).setOnClickListener(this);
        findViewById(R.id.btn_next).setOnClickListener(this);

        // The "paper" extra indexes the top-level array of shiti.json, with the first paper when
        // it is missing; a paper is an object with "minutes" and a "questions" array whose entries
        // carry "question", "options" and a zero-based "answer" option index.
        JSONObject paper = AppDataManager.getInstance().readAsset("shiti.json")
                .optJSONObject(getIntent().getIntExtra("paper", 0));
        minutes = paper.optInt("minutes");
        JSONArray questions = paper.optJSONArray("questions");
        for (int i = 0; i < questions.length(); i++) {
            JSONObject question = questions.optJSONObject(i);
            JSONArray options = question.optJSONArray("options");
            // Options are copied into a new array per question, so each ExamQuestion holds its own
            // texts apart from the JSON.
            String[] texts = new String[options.length()];
            for (int j = 0; j < texts.length; j++) {
                texts[j] = options.optString(j);
            }
            questionList.add(new ExamQuestion(question.optString("question"), texts, question.optInt("answer")));
        }
        questionCount = questionList.size();
        // currentIndex starts at 0 here, so the first question is headed 1/N.
        showQuestion(this, questionList.get(0));
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the countdown that startExam started once the screen is destroyed.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_prev:
                // moveTo ignores out-of-range targets, so previous on the first question and next
                // on the last do nothing.
                moveTo(currentIndex - 1);
                break;
            case R.id.btn_next:
                moveTo(currentIndex + 1);
                break;
            case R.id.btn_exam:
                startExam();
                break;
            case R.id.btn_filter:
                showFilter();
                break;
        }
    }

    // 记下当前题的选择；取消选中（清空选择时）不改变已记下的选择
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < optionButtons.length; i++) {
            // The index of the matching checked button becomes the stored answer; clearCheck
            // reports -1, which matches no button, and when showQuestion re-checks the saved
            // button the same value is just written again, while the null check skips events
            // before any question is shown.
            if (optionButtons[i].getId() == checkedId && optionButtons[i].isChecked() && currentQuestion != null) {
                currentQuestion.selectedOption = i;
            }
        }
    }

    private void moveTo(int index) {
        // Bounds are checked against the list size, so currentIndex only takes a valid position
        // here.
        if (index >= 0 && index < questionList.size()) {
            currentIndex = index;
            showQuestion(this, questionList.get(index));
        }
    }

    // 进入考试模式并开始倒计时
    private void startExam() {
        // A second press during an exam returns here and leaves the running timer alone.
        if (examMode) {
            return;
        }
        examMode = true;
        timeUp = false;
        modeText.setText("考试模式");
        countdownText.setVisibility(View.VISIBLE);
        // Duration in milliseconds with a one-second tick, e.g. 45 minutes gives 45 * 60000 =
        // 2700000 ms; the long literal makes the product a long multiplication.
        timer = new ExamCountdownTimer(this, minutes * 60000L, 1000);
        timer.start();
    }

    // 勾选要保留的题目
    private void showFilter() {
        // Rows list the question texts in questionList order, so each ticked index is a position
        // in questionList.
        String[] items = new String[questionList.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = questionList.get(i).question;
        }
        // The same list is filled by the dialog's TickListener and handed to ExamFilterCallback,
        // so the callback reads the ticks made while the dialog was open.
        List<Integer> ticked = new ArrayList<>();
        DialogHelper.showTickDialog(this, items, ticked, new ExamFilterCallback(this, ticked));
    }

    // 显示题目及其已选的选项
    public static void showQuestion(ExamActivity activity, ExamQuestion question) {
        // currentQuestion is set first so that the check-change events fired below are recorded
        // against this question.
        activity.currentQuestion = question;
        // Header is position, total, two spaces and the text, e.g. index 2 of 10 gives "3/10  "
        // before the question.
        activity.questionText.setText((activity.currentIndex + 1) + "/" + activity.questionCount + "  "
                + question.question);
        // Clearing removes the previous question's check; because clearCheck reports -1 the
        // earlier answer stays stored.
        activity.optionGroup.clearCheck();
        for (int i = 0; i < activity.optionButtons.length; i++) {
            // Buttons past the question's option count are set GONE, so a three-option question on
            // a four-button layout shows three rows.
            if (i < question.options.length) {
                activity.optionButtons[i].setText(question.options[i]);
                activity.optionButtons[i].setVisibility(View.VISIBLE);
            } else {
                activity.optionButtons[i].setVisibility(View.GONE);
            }
        }
        // -1 means unanswered and leaves every button clear; otherwise the stored index checks the
        // button at that position.
        if (question.selectedOption != -1) {
            activity.optionButtons[question.selectedOption].setChecked(true);
        }
    }

    // 时间到，交卷：显示答对的题数
    public static void handleTimeUp(ExamActivity activity) {
        // A question counts only when the stored option equals its answer index; unanswered
        // questions hold -1 and never match an answer of 0 or more.
        int right = 0;
        for (ExamQuestion question : activity.questionList) {
            if (question.selectedOption == question.answer) {
                right++;
            }
        }
        // The total is the list's size at scoring time, not questionCount.
        Toast.makeText(activity, "交卷：答对" + right + "题，共" + activity.questionList.size() + "题",
                Toast.LENGTH_LONG).show();
    }

    // 取消筛选，题目保持不变
    public static void onFilterCancel(ExamActivity activity) {
    }

    public static void setTimeUp(ExamActivity activity, boolean timeUp) {
        activity.timeUp = timeUp;
    }

    public static TextView getCountdownText(ExamActivity activity) {
        return activity.countdownText;
    }

    public static TextView getModeText(ExamActivity activity) {
        return activity.modeText;
    }

    public static void setExamMode(ExamActivity activity, boolean examMode) {
        activity.examMode = examMode;
    }

    public static void setFilterApplied(ExamActivity activity, boolean filterApplied) {
        activity.filterApplied = filterApplied;
    }

    /**
     * Returns the live list as a raw List, so changes made through it change what navigation and
     * scoring see.
     */
    public static List getQuestionList(ExamActivity activity) {
        return activity.questionList;
    }

    public static void setCurrentIndex(ExamActivity activity, int currentIndex) {
        activity.currentIndex = currentIndex;
    }

    public static int getCurrentIndex(ExamActivity activity) {
        return activity.currentIndex;
    }

    /**
     * questionCount only feeds the header text; keeping it equal to the list size after the list
     * changes is left to the caller.
     */
    public static void setQuestionCount(ExamActivity activity, int questionCount) {
        activity.questionCount = questionCount;
    }

    /**
     * Setting currentQuestion does not redraw the screen, yet onCheckedChanged stores answers on
     * whichever question it holds.
     */
    public static void setCurrentQuestion(ExamActivity activity, ExamQuestion question) {
        activity.currentQuestion = question;
    }

    public static RadioGroup getOptionGroup(ExamActivity activity) {
        return activity.optionGroup;
    }

    public static RadioButton[] getOptionButtons(ExamActivity activity) {
        return activity.optionButtons;
    }
}
