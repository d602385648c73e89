/*
 * Removes one notification from the overlay by dropping the same position from each of its four
 * parallel lists, then tells the adapter to redraw.
 */
package unnamed;

/**
 * Takes a swiped notification out of the overlay's four lists and refreshes the list.
 */
public class NotificationRemovedCallback implements Runnable {
    public final LockScreenOverlay.NotificationRemoveListener listener;
    public final int position;
    public final NotificationListView.NotificationEntry entry;

    public NotificationRemovedCallback(LockScreenOverlay.NotificationRemoveListener listener, int position, NotificationListView.NotificationEntry entry) {
        this.listener = listener;
        this.position = position;
        this.entry = entry;
    }

    @Override
    public void run() {
        LockScreenOverlay overlay = LockScreenOverlay.instance;
        // Because position is an int, List.remove(int) removes by index. Each of the four lists
        // must drop the same index, or a row would pair one notification's title with another's
        // icon.
        overlay.notificationTitles.remove(position);
        overlay.notificationTexts.remove(position);
        overlay.notificationLargeIcons.remove(position);
        overlay.notificationIcons.remove(position);
        overlay.notificationAdapter.notifyDataSetChanged();
    }
}
