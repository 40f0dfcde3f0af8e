package app.care.command

/** A care command of an appliance, by its [id]. */
class CareCommand(val id: String)
