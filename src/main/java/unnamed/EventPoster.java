/*
 * Runs each posted event as its own executor task. post enqueues one pending event on the shared
 * queue and schedules one run. Each run takes one event off that queue and delivers it through the
 * bus.
 */
package unnamed;

public class EventPoster
        implements Runnable {
    public final EventCenter bus;

    public final PendingEventQueue queue;

    public EventPoster(EventCenter bus) {
        this.bus = bus;
        queue = new PendingEventQueue();
    }

    // 将事件放入队列中
    public void post(SubscriberEntry entry, Object event) {
        queue.enqueue(PendingEvent.obtain(entry, event));
        bus.getExecutorService().execute(this);
    }

    @Override
    public void run() {
        PendingEvent pendingPost = queue.poll();
        if (pendingPost == null) {
            // 如果队列为空，抛出异常
            throw new IllegalStateException("No pending post available");
        }
        // 从队列中取出事件并发布到事件总线上
        bus.invokeSubscriber(pendingPost);
    }
}
