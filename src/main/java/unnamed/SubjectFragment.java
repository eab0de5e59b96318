/*
 * Learning tab fragment with three radio tabs over one two-column grid of titles. The selected tab
 * decides which title list CategoryData supplies and what a tapped grid item opens. selectedTab is
 * the shared state: selectTab writes it, reached through selectTabFrom. TabSwitchListener reads it
 * through the static accessors to route a tap to the study, story or reading launcher. Tabs 0 and
 * 2 open GrowUpListActivity with a type code. Tab 1 opens GuShiListActivity with a story type. The
 * tapped position picks which entry opens.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.star.net.xsc.R;
import com.star.net.xsc.base.AppContext;
import com.star.net.xsc.gushi.activity.GuShiListActivity;
import com.star.net.xsc.xuexi.GrowUpListActivity;

import java.util.List;

public class SubjectFragment extends Fragment {

    // 定义日志标签
    public String TAG = "LeXueFragment";

    // 定义Tab按钮数组
    public RadioButton[] tabButtons;

    // 当前选中的Tab
    public int selectedTab;

    // 列表数据
    public List<String> items;

    // 适配器
    public TitleGridAdapter adapter;

    // 设置选中的Tab
    private void selectTab(int index) {
        // Each valid index stores the tab, recolours the buttons, then loads that tab's titles
        // into the adapter, in that order. The three cases differ only in the index. Any other
        // value leaves the tab, colours and list unchanged. This method uses adapter, so it must
        // not run before bindViews has assigned it.
        switch (index) {
            case 0:
                selectedTab = 0;
                updateTabColors();
                items = CategoryData.getTitles(selectedTab);
                adapter.setData(items);
                break;
            case 1:
                selectedTab = 1;
                updateTabColors();
                items = CategoryData.getTitles(selectedTab);
                adapter.setData(items);
                break;
            case 2:
                selectedTab = 2;
                updateTabColors();
                items = CategoryData.getTitles(selectedTab);
                adapter.setData(items);
                break;
            default:
                break;
        }
    }

    // 更新Tab按钮的文本颜色
    private void updateTabColors() {
        // The selected tab's button is coloured white and the other two are theme blue. For
        // example, selectedTab 1 whitens only the middle button. An out-of-range selection leaves
        // all colours as they were.
        switch (selectedTab) {
            case 0:
                tabButtons[0].setTextColor(getResources().getColor(R.color.white));
                tabButtons[1].setTextColor(getResources().getColor(R.color.themeBlue));
                tabButtons[2].setTextColor(getResources().getColor(R.color.themeBlue));
                break;
            case 1:
                tabButtons[0].setTextColor(getResources().getColor(R.color.themeBlue));
                tabButtons[1].setTextColor(getResources().getColor(R.color.white));
                tabButtons[2].setTextColor(getResources().getColor(R.color.themeBlue));
                break;
            case 2:
                tabButtons[0].setTextColor(getResources().getColor(R.color.themeBlue));
                tabButtons[1].setTextColor(getResources().getColor(R.color.themeBlue));
                tabButtons[2].setTextColor(getResources().getColor(R.color.white));
                break;
            default:
                break;
        }
    }

    // 绑定视图
    private void bindViews(View rootView) {
        // 获取Tab按钮
        tabButtons = new RadioButton[]{
                rootView.findViewById(R.id.radio1),
                rootView.findViewById(R.id.radio2),
                rootView.findViewById(R.id.radio3),
        };

        // 设置Tab按钮选择监听器
        RadioGroup radioGroup = rootView.findViewById(R.id.radio_group);
        // The check listener is attached here, but the adapter it relies on through selectTab is
        // only created further down. Tab switches are therefore expected only after bindViews has
        // finished.
        radioGroup.setOnCheckedChangeListener(new TabCheckedListener(this));

        // 设置Tab按钮文本
        tabButtons[0].setText(R.string.xuexi_xinde_tihui);
        tabButtons[1].setText(R.string.xiuxian_quwei_gushi);
        tabButtons[2].setText(R.string.kewai_tuozhan_yuedu);

        // 更新Tab按钮颜色
        updateTabColors();

        // 获取列表数据
        items = CategoryData.getTitles(selectedTab);

        // 获取列表视图
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerview);

        // 初始化适配器
        adapter = new TitleGridAdapter(getContext(), items);
        // Grid taps are routed by TabSwitchListener, which reads selectedTab at tap time. The same
        // position opens different screens depending on the current tab.
        adapter.setOnItemClickListener(new TabSwitchListener(this));

        // 创建布局管理器
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        // GridLayoutManager extends LinearLayoutManager, so it can be held in that type. Items
        // fill two columns per row and scroll vertically.
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // 设置布局管理器和适配器
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // 加载布局文件
        View rootView = inflater.inflate(R.layout.fragment_xuexi, container, false);

        // 绑定视图
        bindViews(rootView);

        // Before this returns, bindViews has coloured the buttons and filled the grid for the
        // initial tab, which is 0 unless selectedTab was set earlier.
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

    }
    /**
     * Positions 0 to 3 open the story list with the matching gushitype extra and a title read from
     * resources. For example, position 2 sends gushitype 2 with its title string. Each case checks
     * for a context because the context builds both the intent and the title lookup. Any other
     * position opens nothing.
     */
    private void launchGushiList(int index) {
        Intent intent;
        switch (index) {
            case 0:
                if (getContext() == null)
                    return;
                // 打开笑话趣味故事列表页面
                intent = new Intent(getContext(), GuShiListActivity.class);
                intent.putExtra("gushitype", 0);
                intent.putExtra("title", getContext().getResources().getString(R.string.xiaohua_quwei_gushi));
                startActivity(intent);
                break;
            case 1:
                if (getContext() == null)
                    return;
                // 打开小故事大道理列表页面
                intent = new Intent(getContext(), GuShiListActivity.class);
                intent.putExtra("gushitype", 1);
                intent.putExtra("title", getContext().getResources().getString( R.string.xiaogushi_dadaoli));
                startActivity(intent);
                break;
            case 2:
                if (getContext() == null)
                    return;
                intent = new Intent(getContext(), GuShiListActivity.class);
                intent.putExtra("gushitype", 2);
                intent.putExtra("title", getContext().getResources().getString(R.string.guoxue_jingdian_gushi));
                startActivity(intent);
                break;
            case 3:
                if (getContext() == null)
                    return;
                // 打开励志故事列表页面
                intent = new Intent(getContext(), GuShiListActivity.class);
                intent.putExtra("gushitype", 3);
                intent.putExtra("title", getContext().getResources().getString( R.string.jingshi_lizhi_gushi));
                startActivity(intent);
                break;
            default:
                break;
        }
    }
    /**
     * Maps a study-tab position to a type code for launchGrowUpList: position 0 gives 10, 1 gives
     * 20, 2 gives 30 and 3 gives 40. Any other position opens nothing. The context check here
     * happens again inside launchGrowUpList.
     */
    private void launchStudyList(int index) {
        switch (index) {
            case 0:
                if (getContext() == null)
                    return;
                launchGrowUpList(10);
                break;
            case 1:
                if (getContext() == null)
                    return;
                launchGrowUpList(20);
                break;
            case 2:
                if (getContext() == null)
                    return;
                launchGrowUpList(30);
                break;
            case 3:
                if (getContext() == null)
                    return;
                launchGrowUpList(40);
                break;
            default:
                break;
        }
    }
    /**
     * Builds the grow-up list intent for a type code. Each known code is paired with its title
     * string, and the code is passed on unchanged as the type extra. Codes 10 to 40 read their
     * titles through the fragment's context. Codes 50 to 70 read them through the application
     * instance. Any other code opens the list with no extras at all.
     */
    private void launchGrowUpList(int type) {
        // A detached fragment has no context, so nothing is launched.
        if (getContext() == null)
            return;
        switch (type) {
            case 10:
                Intent intent10 = new Intent(getContext(), GrowUpListActivity.class);
                intent10.putExtra("title", getContext().getResources().getString(R.string.xuexifangfa));
                intent10.putExtra("type", type);
                startActivity(intent10);
                break;
            case 20:
                Intent intent20 = new Intent(getContext(), GrowUpListActivity.class);
                intent20.putExtra("title", getContext().getResources().getString(R.string.xindetihui));
                intent20.putExtra("type", type);
                startActivity(intent20);
                break;
            case 30:
                Intent intent = new Intent(getContext(), GrowUpListActivity.class);
                intent.putExtra("title", getContext().getResources().getString(R.string.suzhitigao));
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case 40:
                Intent intent2 = new Intent(getContext(), GrowUpListActivity.class);
                intent2.putExtra("title", getContext().getResources().getString(R.string.shenghuozonghe));
                intent2.putExtra("type", type);
                startActivity(intent2);
                break;
            case 50:
                Intent intent5 = new Intent(getContext(), GrowUpListActivity.class);
                intent5.putExtra("title", AppContext.instance.getResources().getString( R.string.jingmei_shici));
                intent5.putExtra("type", type);
                startActivity(intent5);
                break;
            case 60:
                Intent intent6 = new Intent(getContext(), GrowUpListActivity.class);
                intent6.putExtra("title", AppContext.instance.getResources().getString(R.string.youmei_sanwen));
                intent6.putExtra("type", type);
                startActivity(intent6);
                break;
            case 70:
                Intent intent7 = new Intent(getContext(), GrowUpListActivity.class);
                intent7.putExtra("title", AppContext.instance.getResources().getString(R.string.shiwen_jingcui));
                intent7.putExtra("type", type);
                startActivity(intent7);
                break;
            default:
                startActivity(new Intent(getContext(), GrowUpListActivity.class));
                break;
        }
    }
    /**
     * Maps a reading-tab position to a type code: position 0 gives 50, 1 gives 60 and 2 gives 70.
     * Other positions fall through with no launch.
     */
    private void launchTopicList(int index) {
        switch (index) {
            case 0:
                if (getContext() == null)
                    return;
                launchGrowUpList(50);
                break;
            case 1:
                if (getContext() == null)
                    return;
                launchGrowUpList(60);
                break;
            case 2:
                if (getContext() == null)
                    return;
                launchGrowUpList(70);
                break;
        }
    }

    /**
     * These static bridges let helper classes outside the fragment reach its private launchers and
     * fields. Each call acts on the fragment instance passed in.
     */
    public static void selectTabFrom(SubjectFragment fragment, int index) {
        fragment.selectTab(index);
    }

    public static void launchStudyListFrom(SubjectFragment fragment, int index) {
        fragment.launchStudyList(index);
    }

    public static void openTopicList(SubjectFragment fragment, int index) {
        fragment.launchTopicList(index);
    }

    public static void openGushiList(SubjectFragment fragment, int index) {
        fragment.launchGushiList(index);
    }

    /**
     * Returns the tab last stored by selectTab, which TabSwitchListener reads on every tap.
     */
    public static int getSelectedTab(SubjectFragment fragment) {
        return fragment.selectedTab;
    }

    public static RadioButton[] getTabButtons(SubjectFragment fragment) {
        return fragment.tabButtons;
    }
}
