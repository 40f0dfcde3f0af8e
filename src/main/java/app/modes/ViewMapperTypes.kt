package app.modes

/** Seen only as a type (casts, parameters, type checks) in CareWasherDryerViewMapper.kt; it declares nothing of its own (CYCLE.md ruling 5). */
class ProgramSpecificComponent

/** Seen only as a type (casts, parameters, type checks) in CareWasherDryerViewMapper.kt; it declares nothing of its own (CYCLE.md ruling 5). */
class DisplayStateTranslationResult
