package strategy

/** How user actions are tracked (seen only as a property type). */
interface TrackingStrategy
