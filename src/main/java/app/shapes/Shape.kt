package app.shapes

/** Seen only as a type (casts, parameters, type checks) in ApplianceLambda.kt; it declares nothing of its own. */
class Shape
