package progress

/**
 * Asks the screen to show its progress indicator; a session's StartProgress is answered with it,
 * while StopProgress is answered with SetProgress(false) (app.export.SessionManager2).
 */
data object ShowProgress
