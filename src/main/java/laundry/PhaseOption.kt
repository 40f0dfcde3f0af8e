package laundry

/**
 * The phases a washing machine's phase advance setting can signal ([value]: the setting's value as
 * the appliance reports it). No file names a phase, so it has no entries;
 * a reported value then matches none (app/laundry2/ProgramFactory.kt keeps signalPhase null).
 */
enum class PhaseOption(val value: String)
