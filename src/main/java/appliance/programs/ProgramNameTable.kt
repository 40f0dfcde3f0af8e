package appliance.programs

import app.cooking.ProgramRepository

/**
 * The program names of an oven, as the program lists check them: the list a program's title
 * belongs to and the tabs of a program code. No file gives the table, so
 * (placeholder) a title is its own list and a code its own tab; an unknown (null) title has none.
 */
class ProgramNameTable {
    fun getList(title: Any?): List<Any>? = title?.let { listOf(it) }

    fun getAllTabs(code: String): List<String>? = listOf(code)
}

/** The program name table of the oven this repository serves. */
internal fun ProgramRepository.programNames(): ProgramNameTable = ProgramNameTable()
