/*
 * Keeps the current page number, starting at 0, and dispatches a page-changed event only when a
 * different page number is set.
 */
package unnamed;

public class PageNavigator extends ModelDispatcher {

    // 当前页码
    public int currentPage;

    // 设置当前页码
    public void setCurrentPage(int n) {
        // 如果当前页码与要设置的页码不同，则更新当前页码，并触发相应的事件
        if (currentPage != n) {
            currentPage = n;
            dispatch(new PageListener.PageChangedEvent(n));
        }
    }
}
