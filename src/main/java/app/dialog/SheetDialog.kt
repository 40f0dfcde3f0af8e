package app.dialog

/** A dialog that a bottom-sheet screen shows. */
interface SheetDialog
