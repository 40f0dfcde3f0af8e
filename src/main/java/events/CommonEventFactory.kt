package events

/**
 * An event that a view model sends to its screen, by kind: the kinds are numbered as the original
 * build merged them (17: an error was stored in the common state, to be shown).
 */
data class CommonEventFactory(val kind: Int)
