package app.climate

/** An air conditioner's operation mode, as a task's setting takes it (CYCLE.md ruling 5: seen only in casts). */
class OperationMode
