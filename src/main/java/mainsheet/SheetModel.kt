package mainsheet

/** Seen only as a type (casts, parameters, type checks) in ComposeLambda.kt; it declares nothing of its own. */
class SheetModel
