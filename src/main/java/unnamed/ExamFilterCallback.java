/*
 * Confirm handler for the exam question filter. On confirm it keeps only the questions at the
 * chosen indices, in the order the indices are given, and shows the first of them. On cancel it
 * hands off to the activity. The activity's question list is rewritten in place, so the current
 * index, question count and shown option state are reset from it afterwards.
 */
package unnamed;

import android.view.View;

import com.star.net.xsc.zuoti.ExamActivity;

import java.util.ArrayList;
import java.util.List;

// 考试界面筛选回调接口
public class ExamFilterCallback implements DialogHelper.ConfirmCallback {
    public final ExamActivity activity; // 考试界面
    public final List selectedIndices; // 选中的题目索引

    // 构造函数
    public ExamFilterCallback(ExamActivity activity, List selectedIndices) {
        this.activity = activity;
        this.selectedIndices = selectedIndices;
    }

    @Override
    public void onConfirm() {
        ExamActivity.setFilterApplied(activity, true);
        // The picks are copied out first because the list is cleared before refilling. For
        // example, indices [2, 0] over five questions keep question 2 and then question 0.
        List newData = new ArrayList<>();
        for (int i = 0; i < selectedIndices.size(); ++i) {
            int selectedIndex = (Integer) selectedIndices.get(i);
            // An index at or past the current list size is skipped instead of being looked up.
            if (selectedIndex < ExamActivity.getQuestionList(activity).size()) {
                newData.add(ExamActivity.getQuestionList(activity).get(selectedIndex));
            }
        }
        ExamActivity.getQuestionList(activity).clear();
        for (int i = 0; i < newData.size(); ++i) {
            ExamActivity.getQuestionList(activity).add(newData.get(i));
        }
        ExamActivity.setCurrentIndex(activity, 0);
        ExamActivity.setQuestionCount(activity, ExamActivity.getQuestionList(activity).size());
        // An empty result leaves the index and count at zero and shows no question.
        if (ExamActivity.getQuestionList(activity).size() == 0) {
            return;
        }
        ExamActivity.setCurrentQuestion(activity, null);
        ExamQuestion fillQuestion = null;
        if (ExamActivity.getCurrentIndex(activity) < ExamActivity.getQuestionList(activity).size()) {
            fillQuestion = (ExamQuestion) ExamActivity.getQuestionList(activity)
                    .get(ExamActivity.getCurrentIndex(activity));
        }
        if (fillQuestion != null) {
            ExamActivity.showQuestion(activity, fillQuestion);
        }
        // The option buttons are refreshed only while the group is visible. A stored selection of
        // -1 means no option was chosen; any other value indexes the option button array.
        if (ExamActivity.getOptionGroup(activity).getVisibility() == View.VISIBLE) {
            ExamActivity.getOptionGroup(activity).clearCheck();
            if (fillQuestion != null) {
                if (fillQuestion.selectedOption != -1) {
                    ExamActivity.getOptionButtons(activity)[fillQuestion.selectedOption].setChecked(true);
                }
            }
        }
    }

    @Override
    public void onCancel() {
        // 取消筛选
        ExamActivity.onFilterCancel(activity);
    }
}
