package app.filters

/**
 * The filter of a catalog, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class FilterState
