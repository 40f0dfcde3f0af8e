/*
 * Declares an abstract contract for converting between strings and byte ranges, plus a set of
 * descriptive getters. Its companion carries a composable that shows a two-option Auto/Manual mode
 * selector. The selector takes its mode and interaction state from a value item or, failing that,
 * from a purifier. It hands the chosen option back through onRoleChange.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.clearAndSetSemantics
import app.connectivity2.ResourceStrings
import app.content.SemanticsStateLambda
import app.ui11.RoleChangeAction as StringActionFunction
import wellbeing.ApplianceValueItem
import wellbeing.EnableState
import wellbeing.FanMode
import wellbeing.WellbeingAirPurifier
import wellbeing.WellbeingPurifierWorkModeInteractionState

/**
 * Subclasses must supply every member. The byte methods take an offset plus a length or limit, so
 * callers can work on part of a larger array.
 */
abstract class TextCodec {
    abstract fun decodeString(bytes: ByteArray, start: Int, length: Int): String
    abstract fun encodeToBytes(input: String, output: ByteArray, outputOffset: Int, maxLength: Int): Int
    abstract fun countBytes(input: ByteArray, inputOffset: Int, inputLength: Int): Int
    abstract fun getTag(): String
    abstract fun getVersion(): String
    abstract fun getSource(): String
    abstract fun getLabel(): String
    abstract fun getState(): SourceState
    abstract fun isEnabled(): Boolean
    abstract fun getItems(): List<app.screens2.FilterInfoPage>?
    abstract fun getPath(): String
    abstract fun isVisible(): Boolean

    companion object {
        @Composable
        fun showRoleToggle(
            modifier: Modifier = Modifier,
            value: ApplianceValueItem? = null,
            role: WellbeingAirPurifier? = null,
            onRoleChange: (Any?) -> Unit
        ) {
            // These defaults apply when both value and role are null: Unknown mode and every
            // interaction flag Disabled.
            var currentRole = FanMode.Unknown
            var state = WellbeingPurifierWorkModeInteractionState(
                EnableState.Disabled,
                EnableState.Disabled,
                EnableState.Disabled
            )

            if (value != null) {
                currentRole = value.workMode
                state = value.workModeInteractionState
            }

            // value wins when both are given, and role is read only when value is null.
            if (value == null && role != null) {
                currentRole = role.workMode
                state = role.workModeInteractionState
            }

            // Every mode other than Manual, Unknown included, is shown as Auto, so one of the two
            // listed options is always the selected one.
            val role = if (currentRole != FanMode.Manual) FanMode.Auto else FanMode.Manual
            val options = listOf(FanMode.Auto, FanMode.Manual)
            // Options are listed Auto then Manual, each identified by mode.name, which is also the
            // string passed as selectedItem.
            val listItems = options.map { mode ->
                ConfigItem(28, mode.name, ResourceStrings.resolve(mode.labelRes()), null, false)
            }.let { ItemSelectionScreenState(it) }

            val resources = ResourceStrings.resolve(role.labelRes())
            var updatedModifier = modifier
            // True when the mode interaction state is Disabled. In that case the selector is
            // switched off and its semantics are replaced by a block built from the current mode
            // label and the disabled text. For example, with both inputs null the selector shows
            // Auto and is disabled.
            val isEnabled = state.modeState == EnableState.Disabled
            if (isEnabled) {
                val disabledText = ResourceStrings.resolve(app.api.Keys.keyOf("rolevalue_Disabled"))
                val text = remember(resources, disabledText) {
                    SemanticsStateLambda(3, resources, disabledText)
                }
                updatedModifier = updatedModifier.clearAndSetSemantics(text)
            }
            val text = role.name
            // Remembered on onRoleChange, so the wrapper stays the same across recompositions
            // until the callback itself changes.
            val lambda = remember(onRoleChange) { StringActionFunction(11, onRoleChange) }
            ItemSelector(
                modifier = updatedModifier,
                enabled = !isEnabled,
                items = listItems,
                selectedItem = text,
                onItemSelected = lambda
            )
        }
    }
}
