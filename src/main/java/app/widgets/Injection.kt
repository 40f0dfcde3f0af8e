package app.widgets

import components.ServiceLocator

/** Where the hand-compiled screens find the app's definitions (SignInContent). */
object Injection {
    /** The app's current container (components.ServiceLocator): its koin is the scope registry. */
    @JvmStatic
    fun context(): ServiceLocator.Container = ServiceLocator.current()
}
