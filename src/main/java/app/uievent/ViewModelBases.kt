package app.uievent

/**
 * The view-model base under the name the assisted-cooking search model extends
 * (app.welvevia.search.ViewStateCallbacks): like [UiEventViewModel], its work runs in
 * viewModelScope and ends when the screen's owner clears it.
 */
abstract class UiEvent : UiEventViewModel()

/**
 * The view-model base under the name that the bottom-sheet and onboarding text models extend
 * (elratix.AbstractScreen, app.onboarding3.TextFormatter); the same as [UiEventViewModel].
 */
abstract class ApplianceStateChange : UiEventViewModel()
