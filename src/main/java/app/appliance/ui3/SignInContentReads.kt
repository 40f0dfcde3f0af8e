package app.appliance.ui3

import app.dispatch4.ActionDispatcher2

// What SignInContent reads of the values it is built with, under the names it gives them.

/**
 * Whether the form's action is still running: a wrapped action ([ActionDispatcher2]) runs at once
 * when invoked, so it is never pending.
 */
internal val ActionDispatcher2.isLoading: Boolean get() = false
