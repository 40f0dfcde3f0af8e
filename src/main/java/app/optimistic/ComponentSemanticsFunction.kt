/*
 * A single Function1 chooses its behaviour by kind: 0 filters report components against a map, 1
 * sets accessibility semantics for a settings item, and any other value copies a list item state
 * with target as its list. The caller must pair each kind with matching value and target types,
 * because every branch casts without checking.
 */
package app.optimistic

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import app.alerts.ReportComponent
import app.elneto.ApplianceSettingsItem
import wellbeing.ListItemState
import componentvalue.OptionKey

class ComponentSemanticsFunction(val kind: Int, val target: Any?) :
    Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                val component = value as ReportComponent
                val programId = target as Map<*, *>
                val key = component.label()
                // Components already present in the map are rejected; otherwise only the program option is.
                if (programId.isNotEmpty() && programId.keys.any { it == key }) {
                    false
                } else {
                    component.label() != OptionKey.Program.key()
                }
            }

            1 -> {
                val semantics = value as SemanticsPropertyReceiver
                semantics.contentDescription = ((target as ApplianceSettingsItem).content().description())
                semantics.heading()
                // Unit is returned because this branch only changes the semantics receiver.
                Unit
            }

            else -> ListItemState.copyWith(
                value as ListItemState, null, null, null, false, null, null, null, false,
                null, null, null, null, null, null, null, null, null, null, null, null,
                target as List<*>, null, null, null, 0x3bffffff
            )
        }
    }
}
