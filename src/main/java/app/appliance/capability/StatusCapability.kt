package app.appliance.capability

import app.appliance.data.ApplianceSnapshot

/** An appliance capability that reports a status for a snapshot of the appliance. */
fun interface StatusCapability {
    fun statusFor(snapshot: ApplianceSnapshot): Any?
}
