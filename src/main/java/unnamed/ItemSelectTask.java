/*
 * Deferred action that forwards its stored index to the host's item listener when executed. If no
 * listener is set, it does nothing. A skipped task has no effect.
 */
package unnamed;

// 选择项任务类
public class ItemSelectTask extends ActionTask {

    public final ItemSelectHost owner;
    public final int index;

    public ItemSelectTask(ItemSelectHost owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    // 执行选择项任务
    @Override
    public void execute() {
        if (ItemSelectHost.getItemListener(owner) != null) {
            ItemSelectHost.getItemListener(owner).onItemSelected(index);
        }
    }

    @Override
    public void onSkip() {
        // 空实现，不需要执行任何操作
    }
}
