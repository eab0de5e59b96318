/*
 * Holds one event waiting to be delivered to one subscriber entry, and links to the next waiting
 * event through next. obtain reuses a pooled instance when one is free and creates a new one
 * otherwise. release clears all three fields before pooling the object, so a caller must not read
 * a released object again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

// 排队等待送达的事件，送达后回收
public final class PendingEvent {
    private static final List<PendingEvent> pool = new ArrayList<>();

    public Object event;
    public SubscriberEntry entry;
    public PendingEvent next;

    private PendingEvent(SubscriberEntry entry, Object event) {
        this.entry = entry;
        this.event = event;
    }

    public static PendingEvent obtain(SubscriberEntry entry, Object event) {
        synchronized (pool) {
            if (!pool.isEmpty()) {
                PendingEvent pendingEvent = pool.remove(pool.size() - 1);
                pendingEvent.entry = entry;
                pendingEvent.event = event;
                return pendingEvent;
            }
        }
        return new PendingEvent(entry, event);
    }

    public static void release(PendingEvent pendingEvent) {
        pendingEvent.entry = null;
        pendingEvent.event = null;
        pendingEvent.next = null;
        synchronized (pool) {
            // The pool keeps at most 100 spare objects; any extra object is not kept and is left
            // to the garbage collector.
            if (pool.size() < 100) {
                pool.add(pendingEvent);
            }
        }
    }
}
