package remote

/** The command source the robot's middleware (app.appliance32.WellbeingRvcMiddleware) is given; the tree names no member of it. */
class CommandSource
