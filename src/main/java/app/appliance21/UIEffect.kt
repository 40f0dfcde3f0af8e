package app.appliance21

/** A one-off effect of an oven screen's view model for its screen (seen only as a type). */
class UIEffect
