package app.events

/**
 * The lifecycle calls of a screen (start, stop, destroy, pause, resume) that its view model
 * receives and forwards to the screen's [ComposeContext]
 * (app.appliance.viewmodel.BaseEventViewModel).
 */
interface LifecycleCallbacks {
    fun onStart()

    fun onStop()

    fun onDestroy()

    fun onPause()

    fun onResume()
}
