package actions

/**
 * A click handler: what a button or a dialog action runs when it is tapped. Callers pass a lambda
 * or a class that implements it (see ui.rename.RenameHandler).
 */
fun interface ClickAction : () -> Unit
