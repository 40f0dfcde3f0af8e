package app.config

/** The user's session as the about screen is handed it (app.actions.AboutContent); seen only as a parameter (CYCLE.md ruling 5). */
class SessionInfo
