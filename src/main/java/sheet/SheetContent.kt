package sheet

/** What a bottom sheet shows (a searchable list ...). */
interface SheetContent
