package app.wellbeing

/**
 * A robot cleaner that cleans by zones on its maps (the Pure i9, [wellbeing.ListItemState]), as the
 * robot task mapper (app.device.mapping.RvcTaskMapper) names it.
 */
typealias ApplianceRvc = wellbeing.ListItemState
