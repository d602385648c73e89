/*
 * Turns notifications into list rows, reading four lists that the caller owns and that must be
 * kept in step: the title, text, large icon and small icon of one notification share a position.
 * The adapter keeps the lists it is given, not copies. Whoever removes an entry must therefore
 * remove that index from all four lists and then call notifyDataSetChanged.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * One row a notification: its icon, title and text, over the overlay's parallel lists.
 */
public class NotificationAdapter extends BaseAdapter {
    public final Context context;
    public final List<String> titles;
    public final List<String> texts;
    public final List<Bitmap> largeIcons;
    public final List<Bitmap> icons;

    public NotificationAdapter(Context context, List<String> titles, List<String> texts, List<Bitmap> largeIcons, List<Bitmap> icons) {
        this.context = context;
        this.titles = titles;
        this.texts = texts;
        this.largeIcons = largeIcons;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone, yet getView reads the other three lists at the same
        // index, so all four must be the same length.
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return titles.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so a row's id changes when an earlier row is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call builds a new row. Child 0 is the icon and child 1 is a vertical layout holding
        // the title and then the text, the order NotificationsTest reads.
        LinearLayout row = new LinearLayout(context);
        ImageView icon = new ImageView(context);
        // The large icon is used first, then the small icon, and the system default app icon when
        // both are null.
        Bitmap bitmap = largeIcons.get(position) != null ? largeIcons.get(position) : icons.get(position);
        if (bitmap != null) {
            icon.setImageBitmap(bitmap);
        } else {
            icon.setImageResource(android.R.drawable.sym_def_app_icon);
        }
        // The icon is sized in pixels, 96 by 96.
        row.addView(icon, 96, 96);
        LinearLayout lines = new LinearLayout(context);
        lines.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText(titles.get(position));
        lines.addView(title);
        TextView text = new TextView(context);
        text.setText(texts.get(position));
        lines.addView(text);
        row.addView(lines);
        return row;
    }
}
