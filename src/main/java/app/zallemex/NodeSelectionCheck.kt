/*
 * Decides whether an option node counts as selected: its name must equal the setting definition's
 * name and, when a selection is required, the owner's path comparator must match the label.
 */
package app.zallemex

import appliance.oven.CookingItem
import app.nodes.OptionNode

class NodeSelectionCheck(
    val owner: SuggestedSettingsViewModel
) {
    suspend operator fun invoke(
        label: String?,
        node: OptionNode?,
        settingDefinition: CookingItem?,
        values: List<Any?>?,
        requiresSelection: Boolean
    ): Boolean {
        if (label == null || node == null) {
            return false
        }
        val nodeName = settingDefinition?.name
        if (node.name != nodeName) {
            return false
        }
        if (!requiresSelection) {
            return true
        }
        // The first entry is left out of the comparison
        val list = if (!values.isNullOrEmpty()) values.drop(1) else emptyList()
        val pathComparator = owner.pathComparator
        return pathComparator.matches(label, list)
    }
}
