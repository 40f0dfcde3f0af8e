package screenstate

/**
 * The overview screen's state as the overview content is handed it (app/device/ui/ApplianceComposable.kt, kind 0):
 * seen only in that cast and parameter, no members.
 */
class ScreenState
