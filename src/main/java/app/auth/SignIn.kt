package app.auth

/** Starts a sign-in request. */
fun interface RequestLauncher {
    fun launch(request: Any?)
}

/** The sign-in client: what launches its requests. */
interface AuthClient {
    val launcher: RequestLauncher
}

/** The services the sign-in screen uses: its client. */
interface AuthService {
    val client: Any
}

/** The sign-in screen's view model. */
interface SignInViewModel {
    val authService: AuthService
}

/** The sign-in providers (the entries callers name); each builds its sign-in request. */
enum class LoginProvider(val requestFactory: () -> Any?) {
    Google({ "google" }),
}
