/*
 * Answers whether an id appears in a supplied list, and builds shared id lists from the values of
 * OptionKey, ProgramId and ProgramIdCompanion.
 */
package app.components

import componentvalue.OptionKey
import app.ui11.component
import app.programs.ProgramId
import app.cooking.ui.ProgramIdCompanion

/**
 * ComponentIdFilter — checks component ids against a list of known ones.
 */
class ComponentIdFilter(
    private val knownComponentsIds: java.util.ArrayList<String>,
    private val handler: app.components2.ComponentRegistry,
) {
    /**
     * Empty entries are skipped, so an empty id always gives false: list ["", "a"] with id ""
     * returns false.
     */
    fun containsComponent(componentId: String): Boolean =
        knownComponentsIds.any { trim -> trim.isNotEmpty() && trim == componentId }

    companion object {
        val primaryIds = OptionKey.values().map { it.component().id }
        private val secondaryIds = ProgramId.values().map { it.componentId() }
        /**
         * Order is primary, then secondary, then ProgramIdCompanion ids, and duplicates are kept.
         */
        val combinedIds =
            primaryIds + secondaryIds + ProgramIdCompanion.values().map { it.componentId() }
    }
}
