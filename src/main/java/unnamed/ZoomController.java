/*
 * Holds the zoom level and dispatches model events when it changes. setZoom clamps to at least 1
 * and fires a change event with the new and old values, but only when the level actually differs.
 * notifyZoomStart fires at most one commit event per zoom level. fitWidth is stored with no event.
 */
package unnamed;

public class ZoomController extends ModelDispatcher {

    // 缩放步数，用于 zoomIn 和 zoomOut 方法
    public static final float ZOOM_STEP = 0.05f;

    // 当前缩放比例
    public float zoom = 1f;

    // 表示是否需要适配宽度
    public boolean fitWidth;

    // 是否已派发过提交事件
    public boolean zoomPending;

    // 设置缩放比例
    public void setZoom(float n) {
        // 缩放比例不能小于 1
        n = Math.max(n, 1f);
        float currZoom = zoom;
        if (currZoom != n) {
            zoom = n;
            // 缩放比例变化后清除标记
            zoomPending = false;
            dispatch(new ZoomChangedEvent(n, currZoom));
        }
    }

    // 通知缩放提交
    public void notifyZoomStart() {
        // After a commit event, further calls stay silent until setZoom changes the level and
        // clears the flag.
        if (!zoomPending) {
            // 标记已派发，避免重复通知
            zoomPending = true;
            dispatch(new ZoomCommitListener.CommitEvent());
        }
    }

    // 缩小缩放比例
    public void zoomOut() {
        // From 1.0 this clamps back to 1.0 and dispatches nothing. From 1.02 it lands on 1.0 and
        // dispatches one change.
        setZoom(getZoom() - ZOOM_STEP);
    }

    // 获取当前缩放比例
    public float getZoom() {
        return zoom;
    }

    // 放大缩放比例
    public void zoomIn() {
        // Each call raises the zoom by 0.05; for example, 1.0 becomes 1.05, and the change is
        // dispatched.
        setZoom(getZoom() + ZOOM_STEP);
    }

    public boolean isFitWidth() {
        return fitWidth;
    }

    /**
     * Only dispatches a control event; zoom and fitWidth are left as they are here.
     */
    public void reset() {
        dispatch(new ZoomControlEvent());
    }

    // 设置是否适配宽度
    public void setFitWidth(boolean b) {
        fitWidth = b;
    }

    // 如果当前缩放比例大于 1，则返回 true，否则返回 false
    public boolean isZoomedIn() {
        // Because setZoom never stores a value below 1, false here means the zoom is exactly 1.
        return zoom > 1f;
    }
}
