package app.config

/** The user's session as the about screen is handed it (app.actions.AboutContent); seen only as a parameter. */
class SessionInfo
