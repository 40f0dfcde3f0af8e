package wellbeing

/**
 * The wellbeing appliances' state store, as the appliance list's reducer (app.core2.ApplianceReducer)
 * is built with it; the reducer reads nothing of it, so it carries nothing.
 */
class WellbeingStateStore
