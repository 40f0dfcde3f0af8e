package appliance.state

/** Companion of [ApplianceSwitchState]; it has no members of its own. */
class ApplianceSwitchStateCompanion
