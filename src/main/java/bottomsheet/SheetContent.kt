package bottomsheet

/** What a bottom sheet shows; seen only in casts and parameters. */
interface SheetContent
