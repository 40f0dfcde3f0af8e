package app.elneto

/** One sound option of the sounds screen, as its callers name it. */
typealias ApplianceSoundsContainerData = ApplianceScheduleSettings
