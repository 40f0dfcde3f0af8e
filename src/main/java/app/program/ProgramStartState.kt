package app.program

/** The state a program start command asks the appliance for: the entries its callers name. */
enum class ProgramStartState {
    START,
}
