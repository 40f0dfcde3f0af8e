package app.coroutines

import kotlinx.coroutines.CoroutineScope

/** The coroutine scope of a composition or screen, on which UI work (snackbars, selections) is launched. */
typealias UiScope = CoroutineScope
