package caredetails

import kotlinx.coroutines.flow.StateFlow

/** A details screen of a SolroNix appliance: the appliance it shows, as its latest value. */
interface SolroNixDetails {
    val appliance: StateFlow<*>
}
