package app.country.select

import Q0.y_2
import app.ac.commands.ProfileViewModel
import app.card.CardColor
import app.common.formatTimeLabel
import app.ui10.parsePhoneNumber
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
import s1.P_2
import wellbeing.Period
import wellbeing.SensorSample
import y1.z_2

/**
 * Click handler for a chart column: copies the sample at the tapped index into the screen's state
 * holders.
 */
class ForecastColumnSelector(
    private val context: ProfileViewModel,
    private val period: Period,
    private val samples: List<SensorSample>?,
    private val secondarySamples: List<SensorSample>?,
    private val selectedIndexState: MutableState<Int>,
    private val titleState: MutableState<String>,
    private val valueState: MutableIntState,
    private val colorState: MutableState<CardColor>,
    private val highlightedState: MutableState<Boolean>,
    private val secondaryValueState: MutableState<Int>
) : Function1<Int, Unit> {
    override fun invoke(index: Int) {
        selectedIndexState.value = index;
        // An index past the end of either list, or a null list, yields no sample, so the value
        // falls back to 0 and the colour to None.
        val sample = samples?.getOrNull(index)
        val label = formatTimeLabel(context, period, sample, false)
        titleState.value = label;
        valueState.intValue = sample?.value()?.roundToInt() ?: 0
        val color = sample?.color ?: CardColor.None
        colorState.value = color;
        // Set on every tap, even when no sample exists at that index.
        highlightedState.value = true;
        val sample2 = secondarySamples?.getOrNull(index)
        secondaryValueState.value = sample2?.value()?.roundToInt() ?: 0
    }
}

/**
 * Focus listener for the phone field: picks the style from focus and text, and validates the
 * number only while focused.
 */
class ParseAndUpdateStringTransformer(
    private val text: String,
    private val activeStyle: P_2,
    private val idleStyle: P_2,
    private val onParse: Function1<Any?, Any?>,
    private val onResult: Function1<Any?, Any?>,
    private val onFocusChanged: Function1<Any?, Any?>,
    private val focusedState: MutableState<Boolean>,
    private val styleState: MutableState<P_2>,
    private val fieldValueState: MutableState<z_2>,
    private val errorState: MutableState<Boolean>
) : Function1<y_2, Unit> {
    override fun invoke(focusState: y_2) {
        focusedState.value = focusState.b();
        val b = focusState.b()
        // The idle style is only used while unfocused and empty
        val style = if (!b && text.length <= 0) idleStyle else activeStyle
        styleState.value = style
        // Parsing runs only on focus gain, so the error flag keeps its last value after focus is
        // lost.
        if (focusedState.value) {
            val phoneNumberResult = parsePhoneNumber(
                text,
                (fieldValueState.value as z_2).a.a,
                onParse
            )
            onResult.invoke(phoneNumberResult)
            // A null parse result counts as no error.
            val error = (phoneNumberResult != null && phoneNumberResult.isError)
            errorState.value = error
        }
        val forwarded = focusedState.value
        onFocusChanged.invoke(forwarded)
    }
}
