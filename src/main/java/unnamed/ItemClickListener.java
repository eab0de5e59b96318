/*
 * Position-based click and long-click callbacks for list adapters.
 */
package unnamed;

// 列表项点击回调
public interface ItemClickListener {
    void onItemClick(int position);

    void onItemLongClick(int position);
}
