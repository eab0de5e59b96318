/*
 * Maps the three radio buttons of the study tab to tab indexes 0, 1 and 2 and hands each index to
 * SubjectFragment.selectTabFrom together with the owning fragment.
 */
package unnamed;

import android.widget.RadioGroup;

import com.star.net.xsc.R;

// 学习页 Tab 切换监听器
public class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final SubjectFragment fragment;

    public TabCheckedListener(SubjectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio1:
                SubjectFragment.selectTabFrom(fragment, 0);
                break;
            case R.id.radio2:
                SubjectFragment.selectTabFrom(fragment, 1);
                break;
            case R.id.radio3:
                SubjectFragment.selectTabFrom(fragment, 2);
                // Any other checked id, including -1 when the group is cleared, changes nothing.
                break;
        }
    }
}
