package app.history

/**
 * A history entry, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class HistoryEntry
