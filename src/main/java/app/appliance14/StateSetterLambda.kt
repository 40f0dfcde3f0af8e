/*
 * Puts a callback's argument into a captured Compose MutableState, in a way chosen by kind. Simple
 * kinds cast the argument and replace the value. Page-state kinds copy the current data class with
 * one field changed. Kind 5 reads the state to build an IntOffset, and kind 6 stores a layout's x
 * position in the root. A cast that does not match the argument, or the value already in the
 * state, throws ClassCastException.
 */
package app.appliance14

import F1.j
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.unit.IntOffset
import app.appliance.state.ApplianceStateChange
import app.cleaning.ui.CleaningMode
import app.ui7.BadgePageState
import app.ui7.ButtonPageState
import app.ui7.CheckboxPageState
import app.ui7.ShapeCardPageState
import app.transition.BadgeStyle
import app.button.ButtonColorStyle
import app.button.ButtonSize
import app.button.ButtonStyle
import labels.LabelStyle
import cards.CardKind as ShapeCardStyle

/**
 * Shared body of the single-argument callbacks that write into one captured state value.
 * [kind] selects which callback this instance stands for (0-28 and the default branch).
 */
class StateSetterLambda(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : Function1<Any?, Any?> {

    override fun invoke(output: Any?): Any? {
        when (kind) {
            // These ten kinds have the same body, which stores the Boolean argument as it is.
            0, 1, 4, 8, 9, 11, 12, 15, 21, 24 -> state.value = output as Boolean
            2 -> state.value = output as j
            3 -> state.value = output as ApplianceStateChange
            // This is the only branch that ignores its argument, leaves the state unchanged and
            // returns something other than Unit. The state must hold a Number, so a stored 12
            // gives IntOffset(12, 0).
            5 -> {
                // offset { } block: horizontal shift by the stored amount
                return IntOffset((state.value as Number).toInt(), 0)
            }
            // The Float x is truncated toward zero when it is stored, so 37.8 is stored as 37.
            6 -> {
                val position = (output as LayoutCoordinates).positionInRoot()
                state.value = position.x.toInt()
            }
            7 -> state.value = output as CleaningMode
            10 -> state.value = output as Int
            // Kinds 13 to 28, except 15, 21 and 24, need state.value to already hold that page's
            // state object. The copy swaps in a whole new value rather than changing the old one.
            13 -> {
                val existing = state.value as BadgePageState
                state.value = existing.copy(badgeText = output as String)
            }
            14 -> {
                val existing = state.value as BadgePageState
                state.value = existing.copy(badgeStyle = output as BadgeStyle)
            }
            16 -> {
                val existing = state.value as ButtonPageState
                state.value = existing.copy(buttonText = output as String)
            }
            17 -> {
                val style = output as ButtonStyle
                val existing = state.value as ButtonPageState
                // For CUSTOM, setColorStyle is called on the enum constant itself, with white
                // background and cyan foreground, before it is stored. Any other style is stored
                // as it is.
                if (style == ButtonStyle.CUSTOM) {
                    val colorStyle = ButtonColorStyle(
                        background = androidx.compose.ui.graphics.Color.White,
                        foreground = androidx.compose.ui.graphics.Color.Cyan,
                    )
                    style.setColorStyle(colorStyle)
                    state.value = existing.copy(buttonStyle = style)
                } else {
                    state.value = existing.copy(buttonStyle = style)
                }
            }
            18 -> {
                val existing = state.value as ButtonPageState
                state.value = existing.copy(buttonSize = output as ButtonSize)
            }
            19 -> {
                val existing = state.value as ButtonPageState
                state.value = existing.copy(showButtonsAsDisabled = output as Boolean)
            }
            20 -> {
                val existing = state.value as ButtonPageState
                state.value = existing.copy(showInProgressButtons = output as Boolean)
            }
            22 -> {
                val existing = state.value as ShapeCardPageState
                state.value = existing.copy(disabled = output as Boolean)
            }
            23 -> {
                val existing = state.value as ShapeCardPageState
                state.value = existing.copy(style = output as ShapeCardStyle)
            }
            25 -> {
                val existing = state.value as CheckboxPageState
                state.value = existing.copy(labelText = output as String)
            }
            26 -> {
                val existing = state.value as CheckboxPageState
                state.value = existing.copy(checkboxDisabled = output as Boolean)
            }
            27 -> {
                val existing = state.value as CheckboxPageState
                state.value = existing.copy(checkboxIsSelected = output as Boolean)
            }
            28 -> {
                val existing = state.value as CheckboxPageState
                state.value = existing.copy(checkboxGroupIsSelected = output as Boolean)
            }
            else -> {
                val existing = state.value as CheckboxPageState
                state.value = existing.copy(labelStyle = output as LabelStyle)
            }
        }
        // Every branch except kind 5 returns Unit.
        return Unit
    }
}
