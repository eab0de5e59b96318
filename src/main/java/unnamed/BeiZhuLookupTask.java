package unnamed;

import com.star.net.xsc.base.bean.BeiZhuBean;

import java.util.List;

public class BeiZhuLookupTask implements Runnable {
    // 回调接口
    public final NoteLookup.LookupCallback callback;
    // 需要查询的 BeiZhuBean 的 FileName 值
    public final String fileName;

    public BeiZhuLookupTask(NoteLookup.LookupCallback callback, String fileName) {
        this.callback = callback;
        this.fileName = fileName;
    }

    /**
     * Exactly one of onFound or onNotFound is called, on the thread that runs this task. A null
     * list counts as not found.
     */
    @Override
    public void run() {
        if (callback == null) {
            return;
        }
        // 获取所有 BeiZhuBean
        List<BeiZhuBean> beans = AppDataManager.getInstance().getBeiZhuList();
        if (beans == null) {
            // 没有可查询的 BeiZhuBean
            callback.onNotFound();
            return;
        }
        // 遍历所有 BeiZhuBean 查询匹配的 FileName
        for (BeiZhuBean bean : beans) {
            // The first bean whose file name equals fileName wins; later matches are ignored.
            if (bean.getFileName().equals(fileName)) {
                // 找到了指定 FileName 的 BeiZhuBean
                callback.onFound(bean);
                return;
            }
        }
        // 未找到指定 FileName 的 BeiZhuBean
        callback.onNotFound();
    }
}
