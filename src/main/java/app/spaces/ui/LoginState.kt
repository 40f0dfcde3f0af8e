package app.spaces.ui

/**
 * A view model that app.ui10's LoginScreen shows (LoginViewModel: the change-country terms;
 * PlayerViewModel: a country change is not supported). The screen tells it when it is entered and
 * left.
 */
interface LoginState {
    fun onScreenEnter()

    fun onScreenExit()
}
