package app.content

/**
 * The state of a banner's content, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class ContentState
