/*
 * Dispatches a grid tap according to the fragment's currently selected tab, passing the tapped
 * position along. Tab 0 goes to the study launcher, tab 1 to the story list and tab 2 to the
 * reading list. For example, position 1 on tab 0 opens the grow-up list with type 20. Long
 * presses, and any other tab value, are ignored.
 */
package unnamed;

// 列表项点击监听器，按当前Tab分发
public class TabSwitchListener implements ItemClickListener {

    // 目标Fragment
    public final SubjectFragment fragment;

    // 构造方法，接收Fragment实例
    public TabSwitchListener(SubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemLongClick(int position) {
        // 不处理该事件
    }

    @Override
    public void onItemClick(int position) {
        // 获取当前Fragment选择的Tab位置
        int selectedTab = SubjectFragment.getSelectedTab(fragment);

        // 根据选择的Tab位置，打开相应的展示页面
        switch (selectedTab) {
            case 0:
                // 打开学习心得类列表
                SubjectFragment.launchStudyListFrom(fragment, position);
                break;
            case 1:
                // 打开故事列表
                SubjectFragment.openGushiList(fragment, position);
                break;
            case 2:
                // 打开课外阅读类列表
                SubjectFragment.openTopicList(fragment, position);
                break;
        }
    }
}
