/*
 * Callback for decoding progress plus an event that ModelDispatcher.dispatch can deliver:
 * ProgressEvent passes its count to decodingProgressChanged on each listener that implements this
 * interface and skips every other listener.
 */
package unnamed;

// 解码进度监听器
public interface DecodeListener {
    void decodingProgressChanged(int count);

    // 解码计数变化事件
    class ProgressEvent implements ModelDispatcher.Event {
        public final int count;

        public ProgressEvent(int count) {
            this.count = count;
        }

        @Override
        public void dispatchOn(Object listener) {
            if (listener instanceof DecodeListener) {
                ((DecodeListener) listener).decodingProgressChanged(count);
            }
        }
    }
}
