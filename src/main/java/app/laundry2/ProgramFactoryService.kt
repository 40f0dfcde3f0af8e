package app.laundry2

/**
 * The laundry program factory that Koin hands out (the feature module builds one with no
 * arguments); the programs themselves are made by the functions of ProgramFactory.kt
 * (createProgram, fromCurrentState).
 */
class ProgramFactory
