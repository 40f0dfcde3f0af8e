package badges

/** The kinds of badge an appliance card shows. */
enum class BadgeType { Particle }
