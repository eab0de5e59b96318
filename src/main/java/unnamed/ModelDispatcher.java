/*
 * Keeps a list of untyped listeners and hands each dispatched event to every one of them; the
 * event itself checks for and casts to the interface it needs.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

// 页面模型的基类：把事件派发给加入的每个监听器
public class ModelDispatcher {
    // 事件自己决定调用监听器的哪个方法；监听器不是对应接口时跳过
    public interface Event {
        void dispatchOn(Object listener);
    }

    /**
     * Copy-on-write, so listeners added or removed during dispatch do not disturb the loop, which
     * keeps its snapshot.
     */
    public final List<Object> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public void dispatch(Event event) {
        for (Object listener : listeners) {
            event.dispatchOn(listener);
        }
    }
}
