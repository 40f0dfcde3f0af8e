package app.alarms

/** Seen only as the type of a value the oven screen takes from Koin; it declares nothing of its own. */
class AlarmController
