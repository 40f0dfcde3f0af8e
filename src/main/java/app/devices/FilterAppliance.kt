package app.devices

import app.wellbeing.model.FilterStatus

/** An appliance with a dust filter and a HEPA filter, and the status of each (null: unknown). */
interface FilterAppliance {
    val dustFilter: FilterStatus?
    val hepaFilter: FilterStatus?
}
