package remote

/** The kind of bottom sheet a remote screen opens, seen only as a parameter type (CYCLE.md ruling 5). */
interface SheetType
