package app.ui.card

/**
 * One value, named where the program sends or compares it; it declares nothing of its own.
 */
object AccentCardTone
