/*
 * One multiple-choice question: fixed text, options and the zero-based index of the right option,
 * plus the user's changeable choice, compared with answer when scoring.
 */
package unnamed;

// 一道选择题
public class ExamQuestion {
    public final String question;
    public final String[] options;
    public final int answer;
    // 选中的选项，-1 表示未作答
    public int selectedOption = -1;

    public ExamQuestion(String question, String[] options, int answer) {
        this.question = question;
        this.options = options;
        this.answer = answer;
    }
}
