/*
 * First-in, first-out queue of PendingEvent objects linked through next: enqueue appends at tail
 * and poll removes from head. Every method is synchronized on the queue.
 */
package unnamed;

// 先进先出的事件队列
public final class PendingEventQueue {
    public PendingEvent head;
    public PendingEvent tail;

    public synchronized void enqueue(PendingEvent pendingEvent) {
        if (tail != null) {
            tail.next = pendingEvent;
        } else {
            head = pendingEvent;
        }
        tail = pendingEvent;
        // Wakes any thread blocked in the timed poll.
        notifyAll();
    }

    public synchronized PendingEvent poll() {
        PendingEvent pendingEvent = head;
        if (head != null) {
            head = head.next;
            if (head == null) {
                tail = null;
            }
        }
        return pendingEvent;
    }

    // 队列为空时最多等待 maxMillisToWait 毫秒
    public synchronized PendingEvent poll(int maxMillisToWait) throws InterruptedException {
        // Waits only once, so a timeout or an early wake-up with the queue still empty returns
        // null.
        if (head == null) {
            wait(maxMillisToWait);
        }
        return poll();
    }
}
