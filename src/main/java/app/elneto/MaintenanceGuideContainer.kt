/*
 * Holds a title string and a CleaningHelpTopic. Equals and hashCode use both fields, so two
 * containers are equal only when the title and the action both match.
 */
package app.elneto

class MaintenanceGuideContainer(
    @JvmField val title: String,
    val action: CleaningHelpTopic
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if ((other is MaintenanceGuideContainer) == false) return false

        if (title != other.title) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "MaintenanceGuideContainer(title=$title, action=$action)"
    }
}
