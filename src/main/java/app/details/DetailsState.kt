package app.details

/** The state of a details screen. */
open class DetailsState
