package app.actions

import care.personalization.CareProgramPersonalizationItem
import care.personalization.CareProgramPersonalizationState

/**
 * The accessibility click of one program row on the personalization screen ([kind] 1). The row's own
 * clickable changes the program; this action only reports the click as handled, and only while the
 * item is enabled and no save is running.
 */
class PersonalizationClickAction(
    val item: CareProgramPersonalizationItem,
    val state: CareProgramPersonalizationState,
    val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean = item.enabled && !state.savingInProgress
}
