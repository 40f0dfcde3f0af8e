package app.provider

/**
 * Resolves the path of menu names that leads to an oven program (stored by the assisted cooking as
 * app.cooking.cache.PathToProgram, app.assistant2.ProgramDispatcher.savePath).
 */
class LoggerProvider {

    /** The path the caller names ([pathNames], in menu order); null when it names none. */
    fun pathFromNames(appliance: String, pathNames: List<String>): List<String>? =
        pathNames.filter { it.isNotEmpty() }.takeIf { it.isNotEmpty() }

    /** The path to [program] when no names are given: the program itself, from the menu's top; null for no program. */
    fun pathForProgram(appliance: String, program: String): List<String>? =
        program.takeIf { it.isNotEmpty() }?.let { listOf(it) }
}
