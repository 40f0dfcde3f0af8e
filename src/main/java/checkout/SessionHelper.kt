package checkout

/** Seen only as a type (parameters and casts) in app.account.ui.ScreenContentLambda; it declares nothing of its own. */
class SessionHelper
