/*
 * Watches the Service_Layout pager and hides the layout through the controller when the first or
 * third page is selected, while the middle page leaves it open.
 */
package unnamed;

import android.support.v4.view.ViewPager;

import com.igests.gesture.lockscreen.View.Service_Layout;

public class ServicePageChangeListener implements ViewPager.OnPageChangeListener {

    public final LayoutController controller;
    public final Service_Layout layout;

    public ServicePageChangeListener(
            Service_Layout layout, LayoutController controller) {
        this.layout = layout;
        this.controller = controller;
    }

    @Override
    public void onPageSelected(int position) {
        // Position 1 does nothing, and any position outside 0 to 2 matches no case and also does
        // nothing.
        switch (position) {
            case 0:
                controller.hide(true);
                break;
            case 1:
                break;
            case 2:
                controller.hide(true);
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
        // Nothing to do
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Nothing to do
    }
}
