/*
 * A reflection-based event bus: register scans a subscriber's public methods for one-parameter
 * @OnEvent methods and indexes them by that parameter's exact class, and post delivers an event to
 * every entry indexed under its runtime class. Each thread queues its own posts, so a post made
 * during delivery runs after the current event. Delivery is inline or goes through the main-thread
 * Handler, the background poster or the async poster, as the entry's ThreadMode asks, and queued
 * deliveries are dropped if the subscriber was unregistered meanwhile. Map changes are
 * synchronized on the bus, while the per-type lists are copy-on-write so delivery iterates them
 * without the lock.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's event bus: each public @OnEvent method of a registered subscriber gets the posted
 * events of its parameter type, on the thread that its ThreadMode asks for.
 */
public class EventCenter {
    public static EventCenter defaultInstance;

    // 事件类型 -> 订阅方法
    public final Map<Class<?>, CopyOnWriteArrayList<SubscriberEntry>> subscriptionsByEventType = new HashMap<>();
    // 订阅者 -> 它的订阅方法
    public final Map<Object, List<SubscriberEntry>> entriesBySubscriber = new HashMap<>();
    /**
     * Source of the calling thread's PostingState in post.
     */
    public final ThreadLocalEventQueue currentPostingState = new ThreadLocalEventQueue(this);
    public final MainThreadPoster mainThreadPoster = new MainThreadPoster(this);
    public final BackgroundEventPoster backgroundPoster = new BackgroundEventPoster(this);
    public final EventPoster asyncPoster = new EventPoster(this);
    public final ExecutorService executorService = Executors.newCachedThreadPool();

    public static synchronized EventCenter getDefault() {
        if (defaultInstance == null) {
            defaultInstance = new EventCenter();
        }
        return defaultInstance;
    }

    // 注册订阅者的全部 @OnEvent 方法
    public synchronized void register(Object subscriber) {
        List<SubscriberEntry> entries = new ArrayList<>();
        // getMethods returns public methods, inherited ones included, so an @OnEvent method must
        // be public to be found.
        for (Method method : subscriber.getClass().getMethods()) {
            OnEvent onEvent = method.getAnnotation(OnEvent.class);
            // Annotated methods with zero or several parameters are passed over without notice.
            if (onEvent != null && method.getParameterTypes().length == 1) {
                SubscriberEntry entry = new SubscriberEntry(subscriber, method, onEvent.threadMode());
                Class<?> eventType = method.getParameterTypes()[0];
                if (!subscriptionsByEventType.containsKey(eventType)) {
                    subscriptionsByEventType.put(eventType, new CopyOnWriteArrayList<SubscriberEntry>());
                }
                subscriptionsByEventType.get(eventType).add(entry);
                entries.add(entry);
            }
        }
        // This map lets unregister find exactly the entries added by this call.
        entriesBySubscriber.put(subscriber, entries);
    }

    public synchronized boolean isRegistered(Object subscriber) {
        return entriesBySubscriber.containsKey(subscriber);
    }

    // 取消注册；队列中尚未送达的事件也不再送达
    public synchronized void unregister(Object subscriber) {
        List<SubscriberEntry> entries = entriesBySubscriber.remove(subscriber);
        if (entries == null) {
            return;
        }
        for (SubscriberEntry entry : entries) {
            // Clearing active first makes deliveries already queued on a poster drop the event in
            // invokeSubscriber(PendingEvent).
            entry.active = false;
            subscriptionsByEventType.get(entry.method.getParameterTypes()[0]).remove(entry);
        }
    }

    // 发布事件；处理事件时再发布的事件排在当前事件之后
    public void post(Object event) {
        // State is per thread, so posts on different threads never share a queue.
        PostingState state = currentPostingState.get();
        state.eventQueue.add(event);
        // A post made while this thread is already delivering only enqueues; the loop below picks
        // it up after the current event.
        if (state.isPosting) {
            return;
        }
        // Checked once per drain, since every event in this loop is delivered from the same
        // thread.
        boolean isMainThread = Looper.getMainLooper() == Looper.myLooper();
        state.isPosting = true;
        try {
            while (!state.eventQueue.isEmpty()) {
                postSingleEvent(state.eventQueue.remove(0), isMainThread);
            }
        } finally {
            // Resetting in finally keeps a throwing delivery from leaving the thread in
            // enqueue-only mode; events still queued then go out with the next post on this
            // thread.
            state.isPosting = false;
        }
    }

    private void postSingleEvent(Object event, boolean isMainThread) {
        List<SubscriberEntry> entries;
        // Only the lookup needs the lock; the list is copy-on-write, so the loop below sees a
        // snapshot even if entries change during delivery.
        synchronized (this) {
            // Lookup uses the exact runtime class, so a method whose parameter is a supertype or
            // interface of the event receives nothing.
            entries = subscriptionsByEventType.get(event.getClass());
        }
        if (entries == null) {
            return;
        }
        for (SubscriberEntry entry : entries) {
            switch (entry.threadMode) {
                // POSTING runs on the posting thread, nested inside post.
                case POSTING:
                    invokeSubscriber(entry, event);
                    break;
                // MAIN runs inline only when already on the main thread and is queued to the main
                // Looper otherwise.
                case MAIN:
                    if (isMainThread) {
                        invokeSubscriber(entry, event);
                    } else {
                        mainThreadPoster.post(entry, event);
                    }
                    break;
                // MAIN_ORDERED is always queued, even from the main thread, so it runs after the
                // current main-thread work instead of inside post.
                case MAIN_ORDERED:
                    mainThreadPoster.post(entry, event);
                    break;
                // BACKGROUND leaves the main thread through backgroundPoster but runs inline when
                // posted from any other thread.
                case BACKGROUND:
                    if (isMainThread) {
                        backgroundPoster.post(entry, event);
                    } else {
                        invokeSubscriber(entry, event);
                    }
                    break;
                // ASYNC always hands the delivery to asyncPoster.
                case ASYNC:
                    asyncPoster.post(entry, event);
                    break;
            }
        }
    }

    public ExecutorService getExecutorService() {
        return executorService;
    }

    // 送达排队的事件，并回收它
    public void invokeSubscriber(PendingEvent pendingEvent) {
        SubscriberEntry entry = pendingEvent.entry;
        Object event = pendingEvent.event;
        // entry and event are copied into locals before the pending object is released for reuse.
        PendingEvent.release(pendingEvent);
        // active is false after unregister, which drops events queued before it.
        if (entry.active) {
            invokeSubscriber(entry, event);
        }
    }

    public void invokeSubscriber(SubscriberEntry entry, Object event) {
        try {
            entry.method.invoke(entry.subscriber, event);
        } catch (InvocationTargetException e) {
            // A subscriber's own exception is logged with its cause and does not stop delivery to
            // the remaining entries.
            Log.e("Event", "Could not dispatch " + event.getClass() + " to " + entry.method, e.getCause());
        } catch (IllegalAccessException e) {
            // Reflection access errors are rethrown unchecked instead of being logged.
            throw new IllegalStateException(e);
        }
    }

    // 每个线程自己的发布状态
    public static final class PostingState {
        /**
         * Events waiting on this thread, taken from the front in posting order.
         */
        public final List<Object> eventQueue = new ArrayList<>();
        /**
         * True while post is draining eventQueue on this thread.
         */
        public boolean isPosting;
    }

    // 把事件排到主线程上送达
    public static final class MainThreadPoster extends Handler {
        public final EventCenter bus;

        public MainThreadPoster(EventCenter bus) {
            // Bound to the main Looper, so handleMessage runs on the main thread whichever thread
            // calls post.
            super(Looper.getMainLooper());
            this.bus = bus;
        }

        public void post(SubscriberEntry entry, Object event) {
            // The message carries the entry and event in a pooled PendingEvent as msg.obj.
            sendMessage(obtainMessage(0, PendingEvent.obtain(entry, event)));
        }

        @Override
        public void handleMessage(Message msg) {
            bus.invokeSubscriber((PendingEvent) msg.obj);
        }
    }
}
