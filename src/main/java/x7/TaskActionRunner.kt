package x7

/** Runs an action that the task detail screen hands on for a task (app/navigation9/SheetRoute.kt's item handler). */
fun interface TaskActionRunner {
    suspend fun handle(task: Any?, action: Any?)
}
