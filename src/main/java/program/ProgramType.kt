package program

/**
 * The type of a program, with the one entry that its only importer (app/dispatch9/PredefinedSwitchMap)
 * names.
 */
enum class ProgramType {
    PREDEFINED,
}
