/*
 * Robolectric shadow whose setResource ignores all three of its arguments and declines every call.
 */
package flc.ast.shadows;

import android.widget.ImageView;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * android-gif-drawable needs its JNI library (libpl_droidsonroids_gif.so, Android ABIs only), which
 * cannot load on the JVM. Returning false makes GifImageView fall back to plain ImageView behaviour
 * (super.setImageResource / super.setBackgroundResource).
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {
    /**
     * Static, so it takes the place of the library method for every GifImageView in the tests.
     */
    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        return false;
    }
}
