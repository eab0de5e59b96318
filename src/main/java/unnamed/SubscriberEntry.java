/*
 * Ties a subscriber object to one handler method and the thread mode it is called on. active is
 * volatile, so a cleared flag is seen at once by delivering threads.
 */
package unnamed;

import org.greenrobot.eventbus.ThreadMode;

import java.lang.reflect.Method;

// 一个订阅方法
public final class SubscriberEntry {
    public final Object subscriber;
    public final Method method;
    public final ThreadMode threadMode;
    // 取消注册后为 false
    public volatile boolean active = true;

    public SubscriberEntry(Object subscriber, Method method, ThreadMode threadMode) {
        this.subscriber = subscriber;
        this.method = method;
        this.threadMode = threadMode;
    }
}
