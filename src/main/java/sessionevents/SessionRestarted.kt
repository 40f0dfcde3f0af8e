package sessionevents

/** The session's observation was started again. */
class SessionRestarted
