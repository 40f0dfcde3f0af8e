package interactor

import mvi.Interactor
import user.UserSession

/** The app's interactor: what processors reach the signed-in session through. */
interface AppInteractor : Interactor, UserSession
