package footer

/** The footer of a bottom sheet, under its content. */
open class SheetFooter
