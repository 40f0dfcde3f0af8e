package appliance.oven

/** Companion of [SteamTankState]; it has no members of its own. */
class SteamTankStateCompanion
