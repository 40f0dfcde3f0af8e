package display

import com.airbnb.lottie.utils.Utils

/** The display's scale for values given in dp. */
object DisplayScale {
    /** Pixels per dp of the device's display (Lottie's Utils.dpScale). */
    @JvmStatic
    fun factor(): Float = Utils.dpScale()
}
