package program

/**
 * The type of a program, with the one entry that its only importer (app/dispatch9/PredefinedSwitchMap)
 * names (CYCLE.md ruling 2).
 */
enum class ProgramType {
    PREDEFINED,
}
