package unnamed;

// 学习提醒事件
public class StudyNotifyEvent {
}
