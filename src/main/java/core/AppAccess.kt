package core

import android.app.Application
import app.ui10.AppContextHolder
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/**
 * The running Application, as the Application class registers it in [AppContextHolder] when the
 * app starts. Reached before that, it throws IllegalStateException.
 */
fun getApp(): Application =
    AppContextHolder.application ?: throw IllegalStateException("The application has not started yet")

/** The Koin container that the Application class starts (GlobalContext). */
fun getKoin(): Koin = GlobalContext.get()
