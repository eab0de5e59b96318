/*
 * Remembers the last selected index and reports new selections to itemListener through
 * ItemSelectTask, skipping repeats.
 */
package unnamed;

// 持有选择监听器的对象；再次选中已选的项时不再通知
public class ItemSelectHost {
    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    public OnItemSelectedListener itemListener;

    public int selectedIndex = -1;

    public static OnItemSelectedListener getItemListener(ItemSelectHost owner) {
        return owner.itemListener;
    }

    public void selectItem(int index) {
        // runUnless skips when index equals the last selection; selectedIndex starts at -1, so a
        // first call with index 0 or more always runs.
        new ItemSelectTask(this, index).runUnless(index == selectedIndex);
        selectedIndex = index;
    }
}
