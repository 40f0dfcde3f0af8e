package appliance.rules

/** The state rules of a dishwasher (variant 1) or of any other care appliance (variant 0), as ApplianceStateUpdater picks them. */
fun ApplianceStateRules(isDishwasher: Boolean): ApplianceStateRules = ApplianceStateRules(variant = if (isDishwasher) 1 else 0)
