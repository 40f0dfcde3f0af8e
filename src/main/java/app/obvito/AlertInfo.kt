package app.obvito

/** One alert of the appliance shown with its live activity. */
class AlertInfo
