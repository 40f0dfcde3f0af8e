package appliance.state

/** Companion of [DoorState]; it has no members of its own. */
class DoorStateCompanion
