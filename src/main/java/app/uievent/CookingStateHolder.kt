package app.uievent

/**
 * The one-off screen state a cooking view model keeps for its screen
 * (app.composables.OvenCookingViewModel): the message to show, the panel over the content and
 * the route to open. The screen reads each value and writes it back once handled.
 */
interface CookingStateHolder {
    fun getMessage(): ShowMessage

    fun setMessage(value: ShowMessage)

    fun getPanel(): PanelState

    fun getRoute(): NavigateTo

    fun setRoute(value: NavigateTo)
}
