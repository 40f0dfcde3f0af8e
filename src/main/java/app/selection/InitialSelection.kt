package app.selection

/**
 * The steps of the dishwasher program assistant before its first question: [Empty], the intro.
 */
sealed class InitialSelection : SelectionOption() {
    /** The intro step, shown before any question is asked. */
    object Empty : InitialSelection()
}
