package app.care.debugmenu

/**
 * Show the forgot-password screen for [email] (a store action): ShowForgotPassword in the shape that
 * app.navigation.ActionDispatcher2 (kind 18) dispatches (ShowForgotPassword here
 * is the debug menu's flag).
 */
data class ShowForgotPassword4(val email: String)
