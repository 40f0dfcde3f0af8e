package com.ixretra.oneapp.android.common.pages.unrestricted

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.main.ComposableHolder
import app.main.LifecycleResumeCollector
import app.main.PushMessageHandler
import app.auth.LoginAction
import app.auth.LogoutAction
import app.actions2.ActionViewModel
import app.actions2.TrackedActivity
import app.viewmodel2.FlowViewModel
import callbacks.ActivityCallback
import org.koin.core.Koin as HealthState
import org.koin.core.component.KoinComponent as Deserializer
import app.feed3.FeedRetry
import app.main.QuickOptionsViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui10.logToConsole
import app.screens2.SettingsScreens3
import session.SessionStartEvent
import session.SessionTrigger
import app.provisioning3.Platform
import app.provisioning3.SetPlatform
import androidx.core.splashscreen.SplashScreen as EdgeToEdgeController
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.connectivity2.DatadogLogger
import viewmodels.ViewModelProviderLambda

class MainActivity : TrackedActivity(), Deserializer {

    var pendingRedirect: Boolean = false

    val sessionLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, QuickOptionsViewModel(this, 0))

    val loggerLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, QuickOptionsViewModel(this, 1))

    val navigationLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, QuickOptionsViewModel(this, 2))

    val settingsLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED, QuickOptionsViewModel(this, 3))

    val viewModelLazy = lazy(LazyThreadSafetyMode.NONE, ViewModelProviderLambda(10, this))

    var firstLaunch: Boolean = true

    val viewModel: ActionViewModel
        get() = viewModelLazy.value as ActionViewModel

    /**
     * Whether the first navigation is still pending: the splash stays on screen while it holds.
     * The app state collector (ActionDispatcher kind 28) clears it when there is no user at all.
     */
    var isNavigationPending: Boolean
        get() = firstLaunch
        set(value) {
            firstLaunch = value
        }

    /** The splash keep condition: the screen is kept while the first navigation is pending. */
    val keepOnScreen: Boolean
        get() = firstLaunch

    /** Whether the guest redirect already ran in this guest session. */
    var guestRedirectHandled: Boolean
        get() = pendingRedirect
        set(value) {
            pendingRedirect = value
        }

    /** The app store, for the state collector's startup actions. */
    fun store(): FlowViewModel = viewModel.store

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 31 and above the platform splash controller is used; older versions use the
        // compat one.
        val edgeToEdgeController: EdgeToEdgeController = installSplashScreen()
        // The splash stays on screen for as long as this condition holds.
        edgeToEdgeController.setKeepOnScreenCondition(ActivityCallback(12, this))

        enableEdgeToEdge()

        lifecycleScope.launch {
            LifecycleResumeCollector.collect(this@MainActivity)
        }

        // Logout is dispatched before Login, so each launch starts a new session after clearing
        // the old one.
        viewModel.dispatch(LogoutAction.INSTANCE)
        viewModel.dispatch(LoginAction.INSTANCE)
        viewModel.dispatch(SessionStartEvent(SessionTrigger.APP_INITIATED))
        // The store lists the open source licences of the platform it is told of (its SetPlatform branch).
        viewModel.dispatch(SetPlatform(Platform.ANDROID))

        // 🔥 Handle push notification intent
        val extras = intent.extras
        if (extras != null) {
            // Only extras tagged with origin PUSH_NOTIFICATION count as a push. Any other extras
            // are just logged, and that branch skips FeedRetry.
            if (extras.containsKey("origin") && extras.getString("origin") == "PUSH_NOTIFICATION") {

                // Push handling runs on IO so onCreate is not blocked. It runs alongside the
                // FeedRetry below, with no ordering between them.
                lifecycleScope.launch(Dispatchers.IO) {
                    PushMessageHandler.handle(this@MainActivity, extras)
                }

                viewModel.dispatch(FeedRetry.instance)
            } else {
                (loggerLazy.value as DatadogLogger).logToConsole("MainActivity: Intent extras present but not a push notification")
            }
        } else {
            // With no extras at all, the feed is still retried as on a normal launch.
            viewModel.dispatch(FeedRetry.instance)
        }

        setContent {
            ComposableHolder.Content()
        }
    }

    override fun getKoin(): HealthState = SettingsScreens3.koin
}
