package unnamed;

// 计数器类
public class PageCounter extends ModelDispatcher {

    // 初始值设置为0
    public int count = 0;

    // 通知计数发生变化
    private void notifyCountChanged() {
        // 派发计数变化事件
        dispatch(new DecodeListener.ProgressEvent(count));
    }

    // 计数增加
    public void increment() {
        // 更新计数值
        ++count;
        // 调用通知方法
        notifyCountChanged();
    }

    // 计数减少
    public void decrement() {
        // 更新计数值
        --count;
        // 调用通知方法
        notifyCountChanged();
    }
}
