package app.about

import app.auth.AuthState
import app.legal.LegalInformationUrls
import app.state.SettingsState

/** The parts of the app state the sign-in steps of [SignInContent] read: the Google sign-in's progress and the legal links. */
class SignInSettings(val googleSignIn: GoogleSignInStatus, val legal: LegalSettings)

/** Whether a sign-in (the Google one included) is in progress: [AuthState.progress]. */
class GoogleSignInStatus(val isLoading: Boolean)

/** The legal documents the sign-in steps link to. */
class LegalSettings(val urls: LegalInformationUrls)

/** The sign-in view of the app state, built from its auth and account parts. */
val SettingsState.settings: SignInSettings
    get() = SignInSettings(GoogleSignInStatus(authState.progress), LegalSettings(accountState.legalInformationUrls))
