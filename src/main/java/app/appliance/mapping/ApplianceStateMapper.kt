package app.appliance.mapping

/** The purifier state mapper (Koin's root-scope factory), under the name the purifier tiles resolve it by. */
internal typealias ApplianceStateMapper = app.dalvolia.ApplianceStateMapper
