package app.controls

/**
 * The state of a device's controls, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class ControlState
