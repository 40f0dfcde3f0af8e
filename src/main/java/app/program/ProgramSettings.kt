package app.program

/**
 * The settings of a program, as the screens of app.onboarding3.DispatchTask are handed it: seen only
 * in casts and parameters, no members.
 */
open class ProgramSettings
