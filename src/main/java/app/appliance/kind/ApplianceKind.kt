package app.appliance.kind

/**
 * The colour of an appliance as its product info names it; [code] is the name the service uses,
 * the constant's name in upper case. None stands for a colour the app does not know.
 */
enum class ApplianceKind {
    None;

    fun code(): String = name.uppercase()

    companion object {
        fun all(): List<ApplianceKind> = entries
    }
}
