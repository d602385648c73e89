/*
 * Closes streams while swallowing IOException, and decodes a content URI into a bitmap scaled to a
 * given size.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class BitmapUtils {

    public static int getDefaultSize() {
        return 1024;
    }

    public static void close(InputStream stream) {
        closeQuietly(stream);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Decodes the image at uri, scaled so that its larger side is size.
     */
    public static Bitmap decodeBitmap(Context context, Uri uri, int size) throws IOException {
        InputStream stream = context.getContentResolver().openInputStream(uri);
        Bitmap bitmap = BitmapFactory.decodeStream(stream);
        close(stream);
        // decodeStream returns null for data it cannot decode, and that null becomes an
        // IOException.
        if (bitmap == null) {
            throw new IOException("Not an image: " + uri);
        }
        // The scale brings the larger side to size, whether up or down. For example, a 2048x1536
        // image with size 1024 gets 0.5 and becomes 1024x768.
        float scale = (float) size / Math.max(bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
    }
}
