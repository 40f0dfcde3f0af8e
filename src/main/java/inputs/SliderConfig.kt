package inputs

import app.slider.SliderRange

/** A slider at [value] (null: no value shown), [disabled] or not, its value shown with [unit]; each move goes to [onValueChange]. */
class SliderConfig(
    val value: SliderRange?,
    val disabled: Boolean = false,
    val unit: String? = null,
    val onValueChange: (Float) -> Unit,
)
