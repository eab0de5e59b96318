/*
 * Receives zoom changes and zoom commits. CommitEvent calls commitZoom on listeners of this type
 * and skips any other object.
 */
package unnamed;

// 缩放监听器
public interface ZoomCommitListener {
    void zoomChanged(float newZoom, float oldZoom);

    void commitZoom();

    // 缩放提交事件
    class CommitEvent implements ModelDispatcher.Event {
        @Override
        public void dispatchOn(Object listener) {
            if (listener instanceof ZoomCommitListener) {
                ((ZoomCommitListener) listener).commitZoom();
            }
        }
    }
}
