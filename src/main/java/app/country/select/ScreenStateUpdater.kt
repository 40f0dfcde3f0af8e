/*
 * Holds two UI callbacks that push input into Compose states. ForecastColumnSelector runs when a
 * chart column index is chosen and fills the title, value, color and highlight states from the
 * samples at that index. ParseAndUpdateStringTransformer runs on each focus change of a text
 * field. It picks the field's style, parses the field while it is focused, and then reports the
 * focus flag to onFocusChanged.
 */
package app.country.select

import androidx.compose.ui.focus.FocusState
import app.ac.commands.ProfileViewModel
import app.card.CardColor
import app.common.formatTimeLabel
import app.ui10.parsePhoneNumber
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlin.math.roundToInt
import androidx.compose.ui.text.TextStyle
import wellbeing.Period
import wellbeing.SensorSample
import androidx.compose.ui.text.input.TextFieldValue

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
        // An index outside samples gives a null sample, so the value falls back to 0 and the color
        // to None, while the highlight is still set to true.
        val sample = samples?.getOrNull(index)
        val label = formatTimeLabel(context, period, sample, false)
        titleState.value = label;
        valueState.intValue = sample?.value()?.roundToInt() ?: 0
        val color = sample?.color ?: CardColor.None
        colorState.value = color;
        highlightedState.value = true;
        // The secondary list is indexed separately, so it may be shorter than samples and then
        // yields 0 for that index.
        val sample2 = secondarySamples?.getOrNull(index)
        secondaryValueState.value = sample2?.value()?.roundToInt() ?: 0
    }
}

class ParseAndUpdateStringTransformer(
    private val text: String,
    private val activeStyle: TextStyle,
    private val idleStyle: TextStyle,
    private val onParse: Function1<Any?, Any?>,
    private val onResult: Function1<Any?, Any?>,
    private val onFocusChanged: Function1<Any?, Any?>,
    private val focusedState: MutableState<Boolean>,
    private val styleState: MutableState<TextStyle>,
    private val fieldValueState: MutableState<TextFieldValue>,
    private val errorState: MutableState<Boolean>
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        // focusedState is written first because the parsing branch and the forwarded flag below
        // read it back.
        focusedState.value = focusState.isFocused;
        val b = focusState.isFocused
        // The idle style is only used while unfocused and empty
        val style = if (!b && text.length <= 0) idleStyle else activeStyle
        styleState.value = style
        // Parsing only happens while focused; on blur errorState keeps its last value, and a null
        // parse result clears the error.
        if (focusedState.value) {
            val phoneNumberResult = parsePhoneNumber(
                text,
                (fieldValueState.value as TextFieldValue).text,
                onParse
            )
            onResult.invoke(phoneNumberResult)
            val error = (phoneNumberResult != null && phoneNumberResult.isError)
            errorState.value = error
        }
        val forwarded = focusedState.value
        onFocusChanged.invoke(forwarded)
    }
}
