package sheets

/** A sheet that a screen's navigation state asks to open; its callers only pass it on. */
open class SheetDestination
