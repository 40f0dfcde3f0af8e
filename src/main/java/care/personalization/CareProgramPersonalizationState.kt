/*
 * Holds the program personalization screen state: the programs as loaded and as edited, plus flags
 * for saving, loading, temporary lock and two alerts.
 */
package care.personalization

import state.ViewState
import app.connectivity2.LabelResolver as StringResources

data class CareProgramPersonalizationState(

    val originalPrograms: List<ProgramItem>,
    val modifiedPrograms: List<ProgramItem>,
    val savingInProgress: Boolean,
    val showOneProgramMustBeShownAlert: Boolean,
    val showShowAllAlert: Boolean,
    val loadingInProgress: Boolean,
    val isTemporaryLockedActive: Boolean,

    ) : ViewState {
    /**
     * True when at least one edited program is hidden; false for an empty list.
     */
    val hasHiddenPrograms get() = modifiedPrograms.any { !it.visible }

    /**
     * Uses the lock flag passed in, not the field: when it is true, hidden programs are dropped,
     * otherwise every edited program is mapped, with order kept.
     */
    fun toDisplayList(temporaryLockedActive: Boolean, resources: StringResources) =
        modifiedPrograms
            .asSequence()
            .filter { !temporaryLockedActive || it.visible }
            .map { it.mapDisplayItem(resources) }
            .toList()
}
