package map

/**
 * The schedule of a wellbeing appliance, as wellbeing.WellbeingStateBase.getSchedule names its
 * type. Seen only there (nothing implements that base yet); it declares nothing of its own.
 */
class MapState
