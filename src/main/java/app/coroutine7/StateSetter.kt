/*
 * Acts as one function object whose behaviour is picked by an integer variant, each variant
 * reading or writing the single MutableState it holds. Some variants set the state from the
 * argument, others derive accessibility semantics from it, and the last one tracks focus. Variant
 * 0 returns a Boolean and every other variant returns Unit.
 */
package app.coroutine7

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import app.api.Keys
import localization.Localizer
import texts.Texts
import options.ApplianceOption2 as OptionValue
import co.HourOption
import app.map2.hour
import app.elneto.ApplianceScheduleSettings
import app.elneto.RinseAidLevelContainer
import app.ui.StateValues

class StateSetter(
    private val variant: Int,
    private val state: MutableState<Any?>
) : (Any?) -> Any? {

    /**
     * The localizer is not kept; this constructor always selects variant 3.
     */
    constructor(localizer: Localizer, state: MutableState<Any?>) : this(3, state)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val option = p1 as HourOption
                val selectedHour = (state.value as HourOption).hour
                // Predicate form: true when the option's hour equals the stored option's hour.
                // TimeSelectionHandler uses it as a lookup key matcher.
                return option.hour == selectedHour
            }
            1 -> {
                state.value = !StateValues.isTrue(state)
            }
            2 -> {
                val secondOpt = p1 as ApplianceScheduleSettings
                // Each stored setting whose option key equals the argument's key is replaced by
                // the argument; two settings without a value also match, since both keys are then
                // null.
                state.value = (state.value as List<ApplianceScheduleSettings>).map { firstOpt ->
                    val firstAppliance = firstOpt.value()?.let { (it as OptionValue).key() }
                    val secondAppliance = secondOpt.value()?.let { (it as OptionValue).key() }
                    if (firstAppliance == secondAppliance) {
                        secondOpt
                    } else {
                        firstOpt
                    }
                }
            }
            3 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                val isFocused = state.value as Boolean
                // The one-time-code description is set only while the field is unfocused.
                if (!isFocused) {
                    semantics.contentDescription = Texts.resolve(Keys.keyOf("ReaderLabel_EnterOneTimeCode"))
                }
            }
            4 -> {
                state.value = p1 as String
            }
            5 -> {
                state.value = p1 as Boolean
            }
            6 -> {
                val booleanValue = p1 as Boolean
                val currentRinseAid = state.value as RinseAidLevelContainer
                val selectedOption = currentRinseAid.setting
                val valueToSet = if (selectedOption != null) {
                    // The stored setting switches between the container's on and off values.
                    // Without a setting the new container holds null but keeps the details.
                    selectedOption.withValue(if (booleanValue) currentRinseAid.onValue else currentRinseAid.offValue)
                } else {
                    null
                }
                state.value = RinseAidLevelContainer(valueToSet, currentRinseAid.details)
            }
            7 -> {
                val floatValue = p1 as Float
                val selectedOption = state.value as RinseAidLevelContainer
                val presentation = selectedOption.setting
                val presented = if (presentation != null) {
                    // The slider float is truncated toward zero, so 2.9 becomes 2.
                    presentation.withValue(floatValue.toInt())
                } else {
                    null
                }
                state.value = RinseAidLevelContainer(presented, selectedOption.details)
            }
            8 -> {
                val semantics = p1 as SemanticsPropertyReceiver
                // A polite live region lets screen readers announce the stored text when it
                // changes without interrupting current speech.
                semantics.liveRegion = LiveRegionMode.Polite
                semantics.contentDescription = state.value as String
            }
            9 -> {
                state.value = p1 as Boolean
            }
            else -> {
                // Every variant not listed above stores whether the node currently has focus.
                val focusState = p1 as FocusState
                state.value = focusState.isFocused
            }
        }
        return Unit
    }
}
