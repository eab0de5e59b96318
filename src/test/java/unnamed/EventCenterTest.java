/*
 * Robolectric tests of EventCenter, the shared bus, with this test object as its own subscriber.
 * Handlers for StudyNotifyEvent in each thread mode record the thread they ran on, a String
 * handler records nested posts, and an Integer handler throws.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.greenrobot.eventbus.ThreadMode;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventCenterTest {
    private final EventCenter bus = EventCenter.getDefault();
    private final Map<ThreadMode, Thread> threads = new ConcurrentHashMap<>();
    private final List<String> order = new CopyOnWriteArrayList<>();
    /**
     * Counted down once by each of the two handlers that must run off the main thread.
     */
    private final CountDownLatch offMain = new CountDownLatch(2);

    @OnEvent
    public void posting(StudyNotifyEvent event) {
        threads.put(ThreadMode.POSTING, Thread.currentThread());
        order.add("notify");
        // Posted from inside a handler. The expected order shows that this event is delivered
        // after the handler returns, not during the call.
        bus.post("nested");
        order.add("notify done");
    }

    @OnEvent
    public void nested(String event) { order.add(event); }

    @OnEvent
    public void fails(Integer event) { throw new IllegalStateException("handler fails"); }

    @OnEvent(threadMode = ThreadMode.MAIN)
    public void main(StudyNotifyEvent event) { threads.put(ThreadMode.MAIN, Thread.currentThread()); }

    @OnEvent(threadMode = ThreadMode.MAIN_ORDERED)
    public void mainOrdered(StudyNotifyEvent event) { threads.put(ThreadMode.MAIN_ORDERED, Thread.currentThread()); }

    @OnEvent(threadMode = ThreadMode.BACKGROUND)
    public void background(StudyNotifyEvent event) {
        threads.put(ThreadMode.BACKGROUND, Thread.currentThread());
        offMain.countDown();
    }

    @OnEvent(threadMode = ThreadMode.ASYNC)
    public void async(StudyNotifyEvent event) {
        threads.put(ThreadMode.ASYNC, Thread.currentThread());
        offMain.countDown();
    }

    /**
     * The bus is a process-wide singleton, so each test unregisters this object to keep its
     * handlers out of other tests.
     */
    @After
    public void leave() { bus.unregister(this); }

    @Test
    public void eachModeDeliversOnItsThreadAndNestedPostsWait() throws Exception {
        bus.register(this);
        bus.post(new StudyNotifyEvent());
        // The Integer handler throws, yet the test goes on, so the exception does not reach the
        // poster.
        bus.post(1);
        assertTrue(offMain.await(5, TimeUnit.SECONDS));
        // Runs the MAIN_ORDERED delivery, which is queued on the main looper rather than called
        // during post.
        shadowOf(Looper.getMainLooper()).idle();
        Thread main = Thread.currentThread();
        assertEquals(main, threads.get(ThreadMode.POSTING));
        assertEquals(main, threads.get(ThreadMode.MAIN));
        assertEquals(main, threads.get(ThreadMode.MAIN_ORDERED));
        assertNotEquals(main, threads.get(ThreadMode.BACKGROUND));
        assertNotEquals(main, threads.get(ThreadMode.ASYNC));
        assertEquals(Arrays.asList("notify", "notify done", "nested"), order);
    }

    @Test
    public void unregisteredSubscriberGetsNothingMore() {
        bus.register(this);
        bus.post(new StudyNotifyEvent());
        bus.unregister(this);
        assertFalse(bus.isRegistered(this));
        // Clears the entries the first post already recorded.
        order.clear();
        bus.post(new StudyNotifyEvent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(order.isEmpty());
        // The MAIN_ORDERED delivery from the first post was still queued when the subscriber left,
        // and it must be dropped.
        assertFalse(threads.containsKey(ThreadMode.MAIN_ORDERED));
    }
}
