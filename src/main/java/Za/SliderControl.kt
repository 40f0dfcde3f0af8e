package Za

import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlin.math.abs
import kotlin.math.pow

/** A value of a slider with the [label] that describes it. */
class ValueDescription(val value: Number, val label: String)

/**
 * The slider of a control card: its [current] value within [range] in steps of [step], shown with
 * [decimals] decimals and [unit]; [onValueChange] gets each new value. [valueDescriptions] and
 * [selectedValueDescriptions] describe single values (the card reads the one for the current value).
 */
class SliderControl(
    val current: State<Float>? = null,
    val range: ClosedFloatingPointRange<Float> = 0f..1f,
    val step: Float = 1f,
    val decimals: Int = 0,
    val unit: String = "",
    val enabled: Boolean = true,
    val onValueChange: (Float) -> Unit = {},
    val valueDescriptions: State<List<ValueDescription>?> = mutableStateOf(null),
    val selectedValueDescriptions: State<List<ValueDescription>?> = mutableStateOf(null),
) {
    companion object {
        /** Whether [a] and [b] are the same value once shown with [decimals] decimals. */
        fun isSameValue(a: Float, b: Float, decimals: Int): Boolean =
            abs(a - b) < 0.5f / 10f.pow(decimals)
    }
}
