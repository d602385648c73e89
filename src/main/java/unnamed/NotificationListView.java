/*
 * Lets the user remove a notification row by dragging it sideways. Touch down records the point
 * and the adapter position under it. On touch up, a drag that is mostly horizontal and long enough
 * is reported, with the row's view, to the remove listener and the event is consumed. All other
 * touches go to ListView as usual.
 */
package unnamed;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * The lock screen's notifications; a sideways swipe of a row tells the remove listener.
 */
public class NotificationListView extends ListView {

    public interface RemoveListener {
        void onNotificationRemoved(int position, NotificationEntry entry);
    }

    /**
     * The swiped row.
     */
    public static class NotificationEntry {
        public final View row;

        public NotificationEntry(View row) {
            this.row = row;
        }
    }

    private RemoveListener removeListener;
    private float downX;
    private float downY;
    /**
     * This is INVALID_POSITION when the press began outside any row or the swipe has already been
     * reported.
     */
    private int downPosition = INVALID_POSITION;

    public NotificationListView(Context context) {
        super(context);
    }

    public void setOnRemoveListener(RemoveListener listener) {
        this.removeListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
            downPosition = pointToPosition((int) downX, (int) downY);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downPosition != INVALID_POSITION) {
            float dx = Math.abs(event.getX() - downX);
            // The drag must cover more than a third of the width and more than the vertical
            // movement. For example, on a 400-px list a drag from x 20 to x 300 moves 280, which
            // is more than 133.3.
            if (dx > getWidth() / 3f && dx > Math.abs(event.getY() - downY) && removeListener != null) {
                // Subtracting the first visible position turns the adapter position into the child
                // index of the row on screen.
                removeListener.onNotificationRemoved(downPosition, new NotificationEntry(getChildAt(downPosition - getFirstVisiblePosition())));
                downPosition = INVALID_POSITION;
                // Returning true keeps ListView from handling this up event, so the swipe does not
                // also count as a tap on the row.
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Runs done, which takes the row at position out of the adapter's lists.
     */
    public void removeItem(int position, NotificationRemovedCallback done) {
        // The callback runs at once, with no animation before it.
        done.run();
    }
}
