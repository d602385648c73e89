/*
 * Pager adapter over three pages that already exist inside a Service_Layout. Each position is
 * mapped to a child view by id, and that view is returned as the page object.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.igests.gesture.lockscreen.R;
import com.igests.gesture.lockscreen.View.Service_Layout;

public class LayoutPagerAdapter extends PagerAdapter {

    public final Service_Layout layout;

    public LayoutPagerAdapter(Service_Layout layout) {
        this.layout = layout;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // page_three is the fallback, so any position outside 0 to 2 also gets the third page.
        int layout_id = R.id.page_three;
        switch (position) {
            case 0:
                layout_id = R.id.page_one;
                break;
            case 1:
                layout_id = R.id.page_two;
                break;
            case 2:
                layout_id = R.id.page_three;
                break;
        }
        return layout.findViewById(layout_id);
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // The page objects are the views themselves, so an identity comparison matches them.
        return view == o;
    }

    @Override
    public int getCount() {
        return 3;
    }
}
