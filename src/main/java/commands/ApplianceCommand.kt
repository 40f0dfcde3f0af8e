package commands

/**
 * A command body the app sends to an appliance (for example a robot's room cleaning order); each
 * implementation is serialized as the request's payload.
 */
interface ApplianceCommand
