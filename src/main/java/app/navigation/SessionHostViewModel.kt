package app.navigation

/**
 * A host of the signed-in session, as app.assist.ActionDispatcher reads it (kind 1, seen only in its
 * cast): its [component] holds the session's module.
 */
interface SessionHostViewModel {
    val component: SessionComponent
}

/** The session's component: its [sessionModule] (an app.session.SessionModule). */
interface SessionComponent {
    val sessionModule: Any
}
