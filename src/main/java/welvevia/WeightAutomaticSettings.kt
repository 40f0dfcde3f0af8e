package welvevia

/** The weight-automatic settings shown for a suggested program. */
class WeightAutomaticSettings
