package remote

/** The kind of bottom sheet a remote screen opens, seen only as a parameter type. */
interface SheetType
