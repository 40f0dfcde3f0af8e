package updates

/** One alert of an appliance card, by its [code]; [active] while the appliance reports it. */
data class ApplianceAlert(val code: String, val active: Boolean) {
    fun isActive(): Boolean = active
}

/**
 * The alert state of the appliance [applianceId] that its card shows: [flagged] while an update
 * of the appliance runs, and its [primaryAlert] and [secondaryAlert].
 */
data class ApplianceAlertState(
    val applianceId: String? = null,
    val flagged: Boolean = false,
    val primaryAlert: ApplianceAlert? = null,
    val secondaryAlert: ApplianceAlert? = null,
)
