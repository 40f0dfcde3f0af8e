package app.climate

/** An air conditioner's operation mode, as a task's setting takes it (seen only in casts). */
class OperationMode
