package maps

/** The robot map store the robot's middleware (app.appliance32.WellbeingRvcMiddleware) is given; the tree names no member of it. */
class MapStore
