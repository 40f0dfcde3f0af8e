package aircon

import app.appliance.model.Appliance

/** An air conditioner as its menu reads it: its key, dust filter and advanced filter (if it has one). */
abstract class AirConditioner : Appliance() {
    abstract val applianceKey: String
    abstract val dustFilter: AcFilter
    abstract val advancedFilter: AcFilter?
}

/** A filter of an air conditioner: its state and lifetime. */
data class AcFilter(val state: Any?, val lifetime: Int? = null)
