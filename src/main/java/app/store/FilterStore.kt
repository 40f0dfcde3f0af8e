package app.store

/** The store of a filter screen's choices. */
interface FilterStore
