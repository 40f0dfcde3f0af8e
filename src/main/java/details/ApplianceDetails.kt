package details

import kotlinx.coroutines.flow.StateFlow

/** A details screen of an appliance: the appliance it shows, as its latest value. */
interface ApplianceDetails {
    val appliance: StateFlow<*>
}
