package json

/**
 * Base of the payloads the json package hands around; [JsonPayload] is the one kind in the tree
 * (a JSON object kept as passed). It carries no state of its own and is built with no arguments,
 * as JsonPayload's constructor shows.
 */
abstract class ApplianceFlag
