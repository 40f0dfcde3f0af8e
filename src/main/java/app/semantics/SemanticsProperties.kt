package app.semantics

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.disabled
import androidx.compose.ui.semantics.progressBarRangeInfo
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.semantics.text
import androidx.compose.ui.text.AnnotatedString

/** Compose's semantics receiver, under the name the app's semantics blocks import it by. */
typealias SemanticsPropertyReceiver = androidx.compose.ui.semantics.SemanticsPropertyReceiver

/**
 * Setters the app's semantics blocks call on a receiver (Compose's SemanticsPropertiesKt setters,
 * as the compiled blocks name them).
 */
object SemanticsProperties {
    /** The text accessibility services read for the node. */
    @JvmStatic
    fun setText(receiver: SemanticsPropertyReceiver, text: String) {
        receiver.text = AnnotatedString(text)
    }

    /** Reports the node as a progress indicator at [progress] of the range 0..1. */
    @JvmStatic
    fun setProgress(receiver: SemanticsPropertyReceiver, progress: Float) {
        receiver.progressBarRangeInfo = ProgressBarRangeInfo(progress, 0f..1f)
    }

    /**
     * The node's role, by the number Compose's Role holds: 0 button, 1 checkbox, 2 switch, 3 radio
     * button, 4 tab, 5 image, 6 drop-down list.
     */
    @JvmStatic
    fun setRole(receiver: SemanticsPropertyReceiver, role: Int) {
        receiver.role = when (role) {
            0 -> Role.Button
            1 -> Role.Checkbox
            2 -> Role.Switch
            3 -> Role.RadioButton
            4 -> Role.Tab
            5 -> Role.Image
            6 -> Role.DropdownList
            else -> throw IllegalArgumentException("No semantics role $role")
        }
    }

    /** The description accessibility services read for the node. */
    @JvmStatic
    fun setContentDescription(receiver: SemanticsPropertyReceiver, description: String) {
        receiver.contentDescription = description
    }

    /** The node's test tag. */
    @JvmStatic
    fun setTestTag(receiver: SemanticsPropertyReceiver, tag: String) {
        receiver.testTag = tag
    }

    /** Marks the node disabled. */
    @JvmStatic
    fun setDisabled(receiver: SemanticsPropertyReceiver) {
        receiver.disabled()
    }

    /** Marks the node selected or not. */
    @JvmStatic
    fun setSelected(receiver: SemanticsPropertyReceiver, selected: Boolean) {
        receiver.selected = selected
    }
}
