package app.session

import store.Store

/** The session's module: the app's [store]. */
class SessionModule(val store: Store)

/** The store's latest state. */
val Store.state: Any get() = states.latest()
