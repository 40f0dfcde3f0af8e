package app.tasks.rules

import app.appliance.model.ApplianceType

/**
 * Which appliance types have a task limit. No file gives the list: every known type has one, an
 * unknown (null) type none (a README placeholder).
 */
object TaskLimits {
    fun hasTaskLimit(type: ApplianceType?): Boolean = type != null
}
