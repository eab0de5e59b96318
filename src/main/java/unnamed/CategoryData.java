/*
 * Maps a study tab index to the localized titles of that tab's categories, resolving each string
 * resource through the application context on every call.
 */
package unnamed;

import com.star.net.xsc.R;
import com.star.net.xsc.base.AppContext;

import java.util.ArrayList;
import java.util.List;

// 学习页三个 Tab 的标题，顺序与 SubjectFragment 打开列表时读取的位置一致
public class CategoryData {
    /**
     * Rows hold 4, 4 and 3 titles; a tab index outside 0 to 2 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[][] TITLES = {
            {R.string.xuexifangfa, R.string.xindetihui, R.string.suzhitigao, R.string.shenghuozonghe},
            {R.string.xiaohua_quwei_gushi, R.string.xiaogushi_dadaoli, R.string.guoxue_jingdian_gushi,
                    R.string.jingshi_lizhi_gushi},
            {R.string.jingmei_shici, R.string.youmei_sanwen, R.string.shiwen_jingcui},
    };

    public static List<String> getTitles(int tab) {
        List<String> titles = new ArrayList<>();
        for (int id : TITLES[tab]) {
            titles.add(AppContext.instance.getString(id));
        }
        return titles;
    }
}
