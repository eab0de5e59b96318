/*
 * Carries a zoom change as the new and previous factor, and calls zoomChanged only on
 * ZoomCommitListener objects.
 */
package unnamed;

// 缩放比例变化事件
public class ZoomChangedEvent implements ModelDispatcher.Event {
    public final float newZoom;
    public final float oldZoom;

    public ZoomChangedEvent(float newZoom, float oldZoom) {
        this.newZoom = newZoom;
        this.oldZoom = oldZoom;
    }

    @Override
    public void dispatchOn(Object listener) {
        if (listener instanceof ZoomCommitListener) {
            ((ZoomCommitListener) listener).zoomChanged(newZoom, oldZoom);
        }
    }
}
