package tasks

/** A task as stored: the appliance it is for ([applianceId]). */
open class TaskEntity(val applianceId: String)
