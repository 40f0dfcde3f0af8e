package app.liveupdate

/** The store of the live update module's data (a single). */
class LiveUpdateDataStore
