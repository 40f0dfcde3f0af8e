/*
 * Holds the command buttons and their visibility as a value with structural equality and a
 * readable toString.
 */
package app.appliance.ui4

class ButtonDataContainer(commandButtons: List<*>, isButtonsVisible: Boolean) {

    @JvmField
    val isButtonsVisible: Boolean = isButtonsVisible

    @JvmField
    val commandButtons: List<*> = commandButtons

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ButtonDataContainer) {
            return false
        }
        if (isButtonsVisible != other.isButtonsVisible) {
            return false
        }
        // Lists compare by their own equals, which for standard lists means the same elements in
        // the same order.
        if (commandButtons != other.commandButtons) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val visibleHash = isButtonsVisible.hashCode() * 31
        // Uses the JVM Boolean hash, where true gives 1231, so a visible container with an empty
        // list (hash 1) yields 1231 * 31 + 1 = 38162.
        return commandButtons.hashCode() + visibleHash
    }

    override fun toString(): String =
        "ButtonDataContainer(isButtonsVisible=" + isButtonsVisible + ", commandButtons=" + commandButtons + ")"
}
