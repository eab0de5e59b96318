/*
 * Asks zoom controls to reset: dispatchOn calls resetZoomControls only on objects that implement
 * ZoomControlListener.
 */
package unnamed;

// 缩放控件复位事件
public class ZoomControlEvent implements ModelDispatcher.Event {
    // 缩放控件实现的监听器
    public interface ZoomControlListener {
        void resetZoomControls();
    }

    @Override
    public void dispatchOn(Object listener) {
        if (listener instanceof ZoomControlListener) {
            ((ZoomControlListener) listener).resetZoomControls();
        }
    }
}
