package host;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable decodes GIFs in native code that is shipped for Android only. Under
 * Robolectric GifImageView.setImageResource would build a GifDrawable and fail; returning false
 * here makes it fall back to ImageView.setImageResource, as it does for a non-GIF resource.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
