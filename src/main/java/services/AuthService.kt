package services

/** Handles what the sign-in screens report: sign-in errors and account lockouts. */
interface AuthService {
    fun handleSignInError(signInState: Any?, password: Any?, lockoutError: Any?, noticeHost: Any?)

    fun onLockoutEvent(event: Any?, noticeHost: Any?)
}
