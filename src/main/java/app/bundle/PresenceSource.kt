package app.bundle

import app.api.Keys
import app.api.TextKey
import app.appliance13.PresenceCheck
import app.internal.DishwasherRepository
import app.internal.OptionSource
import app.program.ProgramId
import componentvalue.OptionKey

/**
 * Program and option texts for an appliance that is (or may be) present: the programs come from
 * [repository] (none: no program texts), the option texts are found by the option's wire name; a
 * [presence] check that reports the appliance absent gives no option icons.
 */
class PresenceSource private constructor(
    private val repository: DishwasherRepository?,
    private val presence: PresenceCheck?,
) : DishwasherRepository, OptionSource {
    constructor(repository: DishwasherRepository) : this(repository, null)

    constructor(presence: PresenceCheck?) : this(null, presence)

    override fun getProgramIcon(programId: ProgramId): String = repository?.getProgramIcon(programId) ?: ""

    override fun getProgramTitle(programId: ProgramId): TextKey? = repository?.getProgramTitle(programId)

    override fun getProgramDescription(programId: ProgramId): TextKey? = repository?.getProgramDescription(programId)

    override fun getComponentName(component: OptionKey): String? =
        if (presence != null && !presence.isPresent) null else "icon" + component.name

    override fun getTitle(component: OptionKey): TextKey? = Keys.keyOf(component.key)

    override fun getDescription(component: OptionKey): TextKey? = Keys.keyOf(component.key + "_Description")
}
