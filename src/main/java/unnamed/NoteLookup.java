package unnamed;

import com.star.net.xsc.base.bean.BeiZhuBean;

public class NoteLookup {

    // 回调接口
    public interface LookupCallback {
        // 当找到 BeiZhuBean 时回调
        void onFound(BeiZhuBean bean);

        // 当未找到 BeiZhuBean 时回调
        void onNotFound();
    }

    /**
     * 异步查询 BeiZhuBean
     *
     * @param fileName 需要查询的 BeiZhuBean 的 FileName 值
     * @param callback 回调接口
     */
    public static void lookupAsync(final String fileName, final LookupCallback callback) {
        // Each lookup starts a new plain thread, and callbacks run on it, not on the main thread.
        new Thread(new BeiZhuLookupTask(callback, fileName)).start();
    }
}
