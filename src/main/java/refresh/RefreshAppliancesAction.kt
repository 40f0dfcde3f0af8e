package refresh

/** Refreshes the appliance list. */
object RefreshAppliancesAction
