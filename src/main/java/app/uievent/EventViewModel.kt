package app.uievent

/**
 * Base of the view models that send their screen to a route ([navigate]): the route goes out as the
 * screen's one-off navigation event ([navigateToState]).
 */
abstract class EventViewModel : UiEventViewModel() {
    fun navigate(route: String) {
        navigateToState.value = NavigateTo(needsProcessing = true, destination = route)
    }
}
