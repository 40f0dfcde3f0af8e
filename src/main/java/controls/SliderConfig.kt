package controls

import slider.SliderRange

/** A slider over [range], its value shown with [unit]; each move goes to [onValueChange]. */
class SliderConfig(
    val range: SliderRange,
    val unit: String? = null,
    val onValueChange: (Float) -> Unit,
)
