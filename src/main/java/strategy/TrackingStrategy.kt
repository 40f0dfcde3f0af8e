package strategy

/** How user actions are tracked (ruling 5: seen only as a property type). */
interface TrackingStrategy
