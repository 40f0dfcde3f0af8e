package app.ui11

import android.graphics.Paint

/** The per-thread paint that font variation settings are applied with (as the text library keeps its own, privately). */
object TypefaceCompatApi26 {
    @JvmField
    val threadLocalPaint: ThreadLocal<Paint> = ThreadLocal()
}
