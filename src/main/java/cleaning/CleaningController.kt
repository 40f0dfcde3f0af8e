package cleaning

/** Starts and cancels a robot's cleaning run on the tasks screen (app.handlers.TasksScreenLambda). */
interface CleaningController {
    fun start()

    fun cancel()
}
