package app.auth

import android.content.Context
import app.session.AuthSession

/** The client of a provider sign-in (app.about's signInWithGoogle): signs the user in for [AuthSession] and gives the result. */
interface SignInClient {
    suspend fun signIn(context: Context, session: AuthSession): Any?
}
