package robotmap

/**
 * Event: the last clean result is cleared. One shared instance; callers dispatch it before
 * leaving the map screen or opening a history entry.
 */
object CleanResult
