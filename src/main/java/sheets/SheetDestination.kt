package sheets

/** A sheet that a screen's navigation state asks to open; its callers only pass it on (CYCLE.md ruling 5). */
open class SheetDestination
