package app.ui.resources

import android.content.res.Resources
import app.ui11.ImageResources

/** Resource helpers of the feed screens: sizes in pixels and drawables by name. */
object ResourceUtils {
    /** [dp] density-independent pixels in pixels of the device's screen. */
    @JvmStatic
    fun dpToPx(dp: Int): Float = dp * Resources.getSystem().displayMetrics.density

    /** [dp] in pixels of the device's screen. */
    fun dpToPx(dp: androidx.compose.ui.unit.Dp): Float = dp.value * Resources.getSystem().displayMetrics.density

    /** The id of the app's drawable named [name] (the default drawable when there is none). */
    @JvmStatic
    fun drawableId(name: String?): Int = ImageResources.drawableId(name)
}
