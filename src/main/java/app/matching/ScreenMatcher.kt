package app.matching

import app.screenspec.SetupScreenSpec

/** Checks whether a setup screen is the one wanted; where it is not, [fallback] names the route to take instead. */
interface ScreenMatcher {
    fun matches(screen: SetupScreenSpec): Boolean

    fun fallback(): String?
}
