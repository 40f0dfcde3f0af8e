package controls

import Za.SliderControl
import Za.ValueDescription
import androidx.compose.runtime.mutableStateOf
import sliders.SliderSpec

/**
 * The slider of an advanced control card: its [slider], whether it is [disabled], whether its
 * value is hidden ([hideValue]), the [unit] and [decimals] it is shown with, the descriptions of
 * single values, a [label], and [onValueChange], which gets each new value.
 */
class AdvancedCardControlConfig(
    val slider: SliderSpec,
    val disabled: Boolean = false,
    val hideValue: Boolean = false,
    val unit: String? = null,
    val valueDescriptions: List<ValueDescription>? = null,
    val selectedValueDescriptions: List<ValueDescription>? = null,
    val decimals: Int = 0,
    val label: String? = null,
    val onValueChange: ((Any?) -> Unit)? = null,
) {
    /**
     * The form that code written from compiled composables calls: a set bit in [defaults] (bit 1
     * for [disabled] up to bit 8 for [onValueChange]) means that argument takes its default.
     */
    constructor(
        slider: SliderSpec,
        disabled: Boolean,
        hideValue: Boolean,
        unit: String?,
        valueDescriptions: List<ValueDescription>?,
        selectedValueDescriptions: List<ValueDescription>?,
        decimals: Int,
        label: String?,
        onValueChange: ((Any?) -> Unit)?,
        defaults: Int,
    ) : this(
        slider,
        if (defaults and (1 shl 1) != 0) false else disabled,
        if (defaults and (1 shl 2) != 0) false else hideValue,
        if (defaults and (1 shl 3) != 0) null else unit,
        if (defaults and (1 shl 4) != 0) null else valueDescriptions,
        if (defaults and (1 shl 5) != 0) null else selectedValueDescriptions,
        if (defaults and (1 shl 6) != 0) 0 else decimals,
        if (defaults and (1 shl 7) != 0) null else label,
        if (defaults and (1 shl 8) != 0) null else onValueChange,
    )

    /** The slider control of a control card built from this config. */
    fun toSliderControl(): SliderControl = SliderControl(
        current = mutableStateOf(slider.value),
        range = slider.min..slider.max,
        step = slider.stepSize,
        decimals = decimals,
        unit = unit.orEmpty(),
        enabled = !disabled,
        onValueChange = { value -> onValueChange?.invoke(value) },
        valueDescriptions = mutableStateOf(valueDescriptions),
        selectedValueDescriptions = mutableStateOf(selectedValueDescriptions),
    )
}
