package app.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick

/**
 * Compose's SemanticsPropertiesKt setters under the short names that the compiled semantics blocks
 * call them by (be/CavitySemanticsAction.kt): `m` the role (by Role's number), `i` the content
 * description, `h` the click action with its label, `c` disabled.
 */
object SemanticsSetters {
    /** The node's role, by the number Compose's Role holds (0 button ... 6 drop-down list). */
    @JvmStatic
    fun m(receiver: SemanticsPropertyReceiver, role: Int) {
        SemanticsProperties.setRole(receiver, role)
    }

    /** The description accessibility services read for the node. */
    @JvmStatic
    fun i(receiver: SemanticsPropertyReceiver, description: String) {
        SemanticsProperties.setContentDescription(receiver, description)
    }

    /** The node's click action, under [label] (null: the default label). */
    @JvmStatic
    fun h(receiver: SemanticsPropertyReceiver, label: String?, action: (() -> Boolean)?) {
        receiver.onClick(label, action)
    }

    /** Marks the node disabled. */
    @JvmStatic
    fun c(receiver: SemanticsPropertyReceiver) {
        SemanticsProperties.setDisabled(receiver)
    }
}
