package caldatia

import android.content.res.Resources
import kotlin.math.roundToInt

/** [dp] density-independent pixels in screen pixels. */
fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density).roundToInt()
