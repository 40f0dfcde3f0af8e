package app.liveupdate

/** Keeps the live update module's state (a single). */
class StatePersistence
