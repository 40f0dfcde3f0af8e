package app.care.debugmenu

/** Show (or hide, [visible] false) the forgot-password screen's sent note (a store action). */
data class ShowForgotPassword3(val visible: Boolean)
