package app.mvi

/** A one-off effect a view model sends to its screen (navigate, show a sheet, close). */
interface SideEffect

/** The kinds of action an [ActionSideEffect] asks the screen to run. */
enum class ActionKind {
    CHECK,
}

/** Asks the screen to run an action of [kind] with [payload]. */
data class ActionSideEffect(val kind: ActionKind, val payload: Any? = null) : SideEffect
