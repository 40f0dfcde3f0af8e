/*
 * Writes the argument, or a value derived from it, into a single MutableState; caseIndex chooses
 * the conversion. Several index groups share identical behaviour: plain Boolean, String or Int
 * writes. Other cases copy the current ToggleState with some flags replaced, so that state must
 * already hold a ToggleState. Each branch casts the argument to the type it expects.
 */
package app.feed.ui

import androidx.compose.runtime.MutableState
import app.brightness.BrightnessLevel
import app.brightness.BrightnessScale
import app.ui.widgets.SheetState

class StateSetterLambda(
    val caseIndex: Int,
    val stateHolder: MutableState<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (this.caseIndex) {
            // Cases that share a body are behaviourally identical and differ only in which state
            // the caller passes.
            0, 1, 2 -> {
                stateHolder.value = p1 as Boolean
                return Unit
            }
            3, 4, 5, 6, 7 -> {
                stateHolder.value = p1 as String
                return Unit
            }
            8 -> {
                val pair = p1 as Pair<*, *>
                val brightness = pair.first as BrightnessLevel
                val brightnessName = brightness.name
                val brightnessPercent = brightness.percent
                val scale = pair.second as BrightnessScale
                val scaleName = scale.name
                val scalePercent = scale.percent

                // Format example: a level named A at 40 with a scale named B at 60 gives "A(40) ,
                // B(60)".
                val computedText = buildString {
                    append("${brightnessName}(${brightnessPercent}) , ${scaleName}(${scalePercent})")
                }
                stateHolder.value = computedText
                return Unit
            }
            9, 10 -> {
                val newValue = p1 as Boolean
                val currentState = stateHolder.value as ToggleState

                // Cases 9 and 10 set first and second to the new value and fourth to its opposite.
                // Case 12 does the reverse, so fourth always ends up opposite the other two.
                val inverted = !newValue

                stateHolder.value = currentState.copy(
                    first  = newValue,
                    second = newValue,
                    fourth = inverted
                )
                return Unit
            }
            11 -> {
                val newValue = p1 as Boolean
                val currentState = stateHolder.value as ToggleState

                // Only third changes; the other ToggleState fields are kept through copy.
                stateHolder.value = currentState.copy(
                    third  = newValue
                )
                return Unit
            }
            12 -> {
                val newValue = p1 as Boolean
                val currentState = stateHolder.value as ToggleState

                val automaticState = !newValue

                stateHolder.value = currentState.copy(
                    first  = automaticState,
                    second = automaticState,
                    fourth = newValue
                )
                return Unit
            }
            13 -> {
                val newValue = p1 as Boolean
                val currentState = stateHolder.value as ToggleState

                stateHolder.value = currentState.copy(
                    fifth  = newValue
                )
                return Unit
            }
            14 -> {
                val newValue = p1 as Boolean
                val currentState = stateHolder.value as ToggleState

                stateHolder.value = currentState.copy(
                    sixth  = newValue
                )
                return Unit
            }
            15, 16, 17, 18, 19, 20, 21, 22 -> {
                stateHolder.value = p1 as String
                return Unit
            }
            23 -> {
                println("onCheckedChange. ${p1 as Boolean}")
                // The argument is only printed; the stored Boolean is flipped whatever value
                // arrives, so two events in a row cancel out.
                stateHolder.value = !(stateHolder.value as Boolean)
                return Unit
            }
            24 -> {
                stateHolder.value = p1 as Boolean
                return Unit
            }
            25 -> {
                // Expanded stores "1", and any other sheet state clears the value to an empty
                // string; case 26 does the same with "2".
                stateHolder.value = if (p1 as SheetState == SheetState.Expanded) "1" else ""
                return Unit
            }
            26 -> {
                stateHolder.value = if (p1 as SheetState == SheetState.Expanded) "2" else ""
                return Unit
            }
            27 -> {
                println("onCheckedChange. ${p1 as Boolean}")
                stateHolder.value = !(stateHolder.value as Boolean)
                return Unit
            }
            28 -> {
                println("onCheckedChange. ${p1 as Boolean}")
                stateHolder.value = !(stateHolder.value as Boolean)
                return Unit
            }
            else -> {
                // Every index not listed above, including any value over 28, stores the argument
                // as an Int.
                stateHolder.value = p1 as Int
                return Unit
            }
        }
    }
}
