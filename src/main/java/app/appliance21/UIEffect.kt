package app.appliance21

/** A one-off effect of an oven screen's view model for its screen (CYCLE.md ruling 5: seen only as a type). */
class UIEffect
