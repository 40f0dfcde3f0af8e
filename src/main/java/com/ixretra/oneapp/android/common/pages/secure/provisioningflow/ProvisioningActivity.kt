/*
 * Hosts the provisioning flow as Compose content on an edge-to-edge window that keeps the screen
 * on, with an effect collection started from inside the composition. Two action view models come
 * lazily from ProvisioningViewModelProvider. The provisioning one receives ProvisioningFinished
 * when the activity finishes after its transition, and CheckPermissions each time the window
 * regains focus while the flow is on a permissions step. Permission launchers are registered as
 * field initializers, so they exist before onCreate runs, and Koin is resolved from
 * SettingsScreens3.
 */
package com.ixretra.oneapp.android.common.pages.secure.provisioningflow

import app.setup2.CheckPermissions
import actions.ProvisioningFinished
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.fragment.app.e0_2
import app.actions2.ActionViewModel
import app.actions2.TrackedActivity
import org.koin.core.Koin as HealthState
import org.koin.core.component.KoinComponent as Deserializer
import androidx.navigation.NavController as NavigationController
import app.dispatch4.PermissionResultHandler
import provisioningui.ProvisioningEffects
import app.dispatch4.ProvisioningViewModelProvider
import app.screens2.SettingsScreens3
import app.setup.PermissionsStep
import app.setup.SetupStep
import app.care.debugmenu.AppState as ApplianceState

class ProvisioningActivity : TrackedActivity(), Deserializer {

    lateinit var navigationController: NavigationController

    /**
     * NONE takes no lock, so these lazies must only be read from the main thread; the two differ
     * only in the integer passed to ProvisioningViewModelProvider.
     */
    val provisioningViewModelLazy = lazy(LazyThreadSafetyMode.NONE, ProvisioningViewModelProvider(this, 0))

    val activityViewModelLazy = lazy(LazyThreadSafetyMode.NONE, ProvisioningViewModelProvider(this, 1))

    /**
     * The first read creates the view model, and the cast throws ClassCastException if the
     * provider yields another type.
     */
    val provisioningViewModel: ActionViewModel
        get() = provisioningViewModelLazy.value as ActionViewModel

    val activityViewModel: ActionViewModel
        get() = activityViewModelLazy.value as ActionViewModel

    /**
     * The Activity Result API requires launchers to be registered before the activity is started,
     * which these initializers satisfy; each one pairs a contract from e0_2 with a
     * PermissionResultHandler given its own integer.
     */
    val permissionLauncher = registerForActivityResult(
        e0_2(
            2,
        ),
        PermissionResultHandler(this, 0),
    )

    val notificationLauncher = registerForActivityResult(
        e0_2(
            2,
        ),
        PermissionResultHandler(this, 1),
    )

    val cameraLauncher = registerForActivityResult(
        e0_2(
            1,
        ),
        PermissionResultHandler(this, 2),
    )

    val bluetoothLauncher = registerForActivityResult(
        e0_2(
            1,
        ),
        PermissionResultHandler(this, 3),
    )

    val locationLauncher = registerForActivityResult(
        e0_2(
            2,
        ),
        PermissionResultHandler(this, 4),
    )

    /** Asks for fine location after only coarse location was granted (see PermissionResultHandler branch 0). */
    val fineLocationLauncher = registerForActivityResult(
        e0_2(
            2,
        ),
        PermissionResultHandler(this, 1),
    )

    val storageLauncher = registerForActivityResult(
        e0_2(
            4,
        ),
        PermissionResultHandler(this, 5),
    )

    val wifiLauncher = registerForActivityResult(
        e0_2(
            3,
        ),
        PermissionResultHandler(this, 6),
    )

    @Composable
    fun ObserveLifecycle() {
        val lifecycleOwner = LocalLifecycleOwner.current
        // Because the effect is keyed on the lifecycle owner, the collection is cancelled when
        // this composable leaves composition and restarted if the owner changes.
        LaunchedEffect(lifecycleOwner) {
            ProvisioningEffects.collect(this@ProvisioningActivity)
        }
    }

    override fun finishAfterTransition() {
        super.finishAfterTransition()
        // This is dispatched after super, so finishing is already under way when the view model
        // sees ProvisioningFinished.
        provisioningViewModel.dispatch(ProvisioningFinished)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ObserveLifecycle()
            app.dispatch4.ProvisioningContent(this, 1)
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Focus comes back when system permission dialogs or settings screens close, so grants are
     * re-read here for the current step's permissions; on any other step, or on focus loss,
     * nothing is dispatched.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        val state = (provisioningViewModel.actionHandler.value as ApplianceState).provisioningState
        val progress = state.flow.step
        if (hasFocus && progress is PermissionsStep) {
            provisioningViewModel.dispatch(CheckPermissions(false, progress.permissions()))
        }
    }

    override fun getKoin(): HealthState = SettingsScreens3.koin

    val stepNames: List<String> = SetupStep.entries.map { it.name }

}
