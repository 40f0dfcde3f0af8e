package app.links

/**
 * The target of a link, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class LinkTarget
