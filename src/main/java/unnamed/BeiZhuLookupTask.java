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
        List<BeiZhuBean> bBList = AppDataManager.getInstance().getBeiZhuList();
        if (bBList == null) {
            // 没有可查询的 BeiZhuBean
            callback.onNotFound();
            return;
        }
        // 遍历所有 BeiZhuBean 查询匹配的 FileName
        for (BeiZhuBean bBean : bBList) {
            // The first bean whose file name equals fileName wins; later matches are ignored.
            if (bBean.getFileName().equals(fileName)) {
                // 找到了指定 FileName 的 BeiZhuBean
                callback.onFound(bBean);
                return;
            }
        }
        // 未找到指定 FileName 的 BeiZhuBean
        callback.onNotFound();
    }
}
