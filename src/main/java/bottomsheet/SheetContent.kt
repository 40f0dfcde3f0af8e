package bottomsheet

/** What a bottom sheet shows; seen only in casts and parameters (CYCLE.md ruling 5). */
interface SheetContent
