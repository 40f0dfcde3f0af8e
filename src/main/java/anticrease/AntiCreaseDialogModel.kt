package anticrease

/**
 * The dialog that offers extra anti-crease time after a drying or washing cycle: its title and
 * message, the texts of its two buttons, and whether its snooze shortcut box is ticked
 * ([allowPreselectCrease]).
 */
data class AntiCreaseDialogModel(
    val title: String,
    val message: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val allowPreselectCrease: Boolean,
) {
    /** This dialog with its snooze shortcut box ticked or not. */
    fun withSnoozeShortcutChecked(checked: Boolean): AntiCreaseDialogModel = copy(allowPreselectCrease = checked)
}
