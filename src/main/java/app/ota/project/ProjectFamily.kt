package app.ota.project

/**
 * The family of a product project as the update dialog reads it: whether its firmware update
 * takes a variable time. No file names the families; the placeholder (README) puts the projects
 * containing "SUPEX" in the variable family, as the dialog's own check does.
 */
enum class ProjectFamily {
    VARIABLE_FIRMWARE,
    OTHER;

    fun hasVariableFirmware(): Boolean = this == VARIABLE_FIRMWARE

    companion object {
        fun from(project: String): ProjectFamily =
            if (project.contains("SUPEX")) VARIABLE_FIRMWARE else OTHER
    }
}
