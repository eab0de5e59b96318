/*
 * Receives changes of the current page. PageChangedEvent carries the new page number and calls
 * currentPageChanged only on listeners that implement this interface, skipping any other object.
 */
package unnamed;

// 当前页监听器
public interface PageListener {
    void currentPageChanged(int page);

    // 当前页变化事件
    class PageChangedEvent implements ModelDispatcher.Event {
        public final int page;

        public PageChangedEvent(int page) {
            this.page = page;
        }

        @Override
        public void dispatchOn(Object listener) {
            if (listener instanceof PageListener) {
                ((PageListener) listener).currentPageChanged(page);
            }
        }
    }
}
