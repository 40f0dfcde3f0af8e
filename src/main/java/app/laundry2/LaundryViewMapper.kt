package app.laundry2

import app.viewmapper.ViewMapperSchedulerData
import appliance.control.StartStopOption

/**
 * The screen data that [ApplianceStateUpdater] hands to a laundry appliance after each update: the
 * commands it can take now, its care model, the reported components of its current program, the
 * read of its components and the finish-in data of its scheduler.
 */
data class LaundryViewMapper(
    val commands: List<StartStopOption?> = emptyList(),
    val resources: LaundryCareResources? = null,
    val programSpecificComponents: List<Any?> = emptyList(),
    val components: () -> Any? = { emptyMap<String, Any?>() },
    val schedulerData: ViewMapperSchedulerData? = null,
)
