package com.ixretra.oneapp.android.common.pages.unrestricted

import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.EdgeToEdge
import androidx.lifecycle.lifecycleScope
import app.main.ComposableHolder
import app.main.LifecycleResumeCollector
import app.main.PushMessageHandler
import app.auth.LoginAction
import app.auth.LogoutAction
import app.actions2.ActionViewModel
import app.actions2.TrackedActivity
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
import splash.EdgeToEdgeController
import splashcompat.Api31EdgeToEdgeController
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On API 31 and above the platform splash controller is used; older versions use the
        // compat one.
        val edgeToEdgeController: EdgeToEdgeController =
            if (Build.VERSION.SDK_INT >= 31) {
                Api31EdgeToEdgeController(this)
            } else {
                EdgeToEdgeController(this)
            }
        edgeToEdgeController.install()
        // The splash stays on screen for as long as this condition holds.
        edgeToEdgeController.setKeepCondition(ActivityCallback(12, this))

        EdgeToEdge.enable(this)

        lifecycleScope.launch {
            LifecycleResumeCollector.collect(this@MainActivity)
        }

        // Logout is dispatched before Login, so each launch starts a new session after clearing
        // the old one.
        viewModel.dispatch(LogoutAction)
        viewModel.dispatch(LoginAction)
        viewModel.dispatch(SessionStartEvent(SessionTrigger.APP_INITIATED))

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

                viewModel.dispatch(FeedRetry)
            } else {
                (loggerLazy.value as DatadogLogger).logToConsole("MainActivity: Intent extras present but not a push notification")
            }
        } else {
            // With no extras at all, the feed is still retried as on a normal launch.
            viewModel.dispatch(FeedRetry)
        }

        setContent {
            ComposableHolder.Content()
        }
    }

    override fun getKoin(): HealthState = SettingsScreens3.koin
}
