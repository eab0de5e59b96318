/*
 * Template for a two-way task: runUnless calls onSkip when its flag is true and execute otherwise,
 * exactly one per call.
 */
package unnamed;

// 要么执行（execute）要么跳过（onSkip）的任务
public abstract class ActionTask {
    public abstract void execute();

    public abstract void onSkip();

    public void runUnless(boolean skip) {
        if (skip) {
            onSkip();
        } else {
            execute();
        }
    }
}
