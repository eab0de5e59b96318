/*
 * Queues events and drains them on a single pooled worker at a time. post enqueues under the
 * poster's own lock and schedules run only when no worker is active. run keeps handing events to
 * the bus until the queue stays empty. The running flag, guarded by that same lock on both sides,
 * keeps two drain loops from running at once.
 */
package unnamed;

import android.util.Log;

public  final class BackgroundEventPoster
        implements Runnable {
    // 注入的事件总线
    public final EventCenter bus;
    // 是否正在运行
    public volatile boolean running;
    // 事件队列
    public final PendingEventQueue queue;

    public BackgroundEventPoster(EventCenter bus) {
        this.bus = bus;
        queue = new PendingEventQueue();
    }

    // 将事件加入队列中
    public void post(SubscriberEntry entry, Object event) {
        // 加入事件队列前需要加锁
        synchronized (this) {
            queue.enqueue(PendingEvent.obtain(entry, event));
            // 如果事件轮询器未启动，则启动事件轮询器
            if (!running) {
                // 修改标志位表示已经启动了事件轮询器
                running = true;
                // 调度自身执行异步任务
                bus.getExecutorService().execute(this);
            }
        }
    }

    // 实现Runnable接口，作为异步任务的执行体
    @Override
    public void run() {
        try {
            // 不断轮询事件队列
            while (true) {
                // 限时等待获取队列中的下一个事件
                PendingEvent pendingPost = queue.poll(1000);
                // 如果是空值则需要加锁后再次检查
                if (pendingPost == null) {
                    // Re-polling under the lock that post uses closes a gap: an event could be
                    // enqueued after the timed poll returned null. Without this check, post would
                    // see running still true and skip scheduling, and that event would be
                    // stranded.
                    synchronized (this) {
                        pendingPost = queue.poll();
                        // 如果是空值则表示队列真的已经空了，退出当前循环
                        if (pendingPost == null) {
                            // 注意标志位running也需要被重置
                            running = false;
                            return;
                        }
                    }
                }
                // 发布事件
                bus.invokeSubscriber(pendingPost);
            }
        } catch (InterruptedException e) {
            // An interrupt ends the drain loop. The finally block clears running, so the next post
            // starts a fresh worker.
            Log.w("Event", Thread.currentThread().getName() + " was interruppted", e);
        } finally {
            // 异常情况下也需要重置标志位
            running = false;
        }
    }
}
