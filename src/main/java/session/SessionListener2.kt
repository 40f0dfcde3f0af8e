package session

/** A listener of a session. */
interface SessionListener2
