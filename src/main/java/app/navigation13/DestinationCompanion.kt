package app.navigation13

/**
 * The companion of the [Destination] enum of route names (the enum keeps it as its Companion
 * field). Nothing in the tree calls a member of it.
 */
class DestinationCompanion
