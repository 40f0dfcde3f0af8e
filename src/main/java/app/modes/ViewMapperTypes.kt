package app.modes

/** A reported component of the current program (what ApplianceRepository.replaceItems gives for it). */
typealias ProgramSpecificComponent = app.alerts.ReportComponent

/** Seen only as a type (casts, parameters, type checks) in CareWasherDryerViewMapper.kt; it declares nothing of its own. */
class DisplayStateTranslationResult
