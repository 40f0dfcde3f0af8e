package app.hood

/**
 * The program icons of one of [ProgramIconMapper2]'s tables, chosen by [kind], in a class that
 * public mappers may extend to replace single programs' icons.
 */
open class BaseProgramIconMapper(kind: Int) : ProgramIconMapper() {
    private val table = ProgramIconMapper2(kind)

    override fun iconForProgram(programName: String): String = table.iconForProgram(programName)
}
