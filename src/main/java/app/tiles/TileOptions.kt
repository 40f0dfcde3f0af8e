package app.tiles

/** Seen only as a type (casts, parameters, type checks) in FaqFeedbackComposables.kt; it declares nothing of its own. */
class TileOptions
