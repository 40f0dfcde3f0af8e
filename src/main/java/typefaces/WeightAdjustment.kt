package typefaces

import android.content.Context
import android.content.res.Configuration

/** The font weight adjustment the user set (bold text), as the configuration gives it. */
object WeightAdjustment {
    /** The adjustment of [context]'s configuration; 0 when it is undefined or before API 31. */
    @JvmStatic
    fun of(context: Context): Int {
        if (android.os.Build.VERSION.SDK_INT < 31) return 0
        val adjustment = context.resources.configuration.fontWeightAdjustment
        return if (adjustment == Configuration.FONT_WEIGHT_ADJUSTMENT_UNDEFINED) 0 else adjustment
    }
}
