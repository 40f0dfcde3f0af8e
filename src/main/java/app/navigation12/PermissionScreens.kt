/*
 * Drives the onboarding permission step: it decides which permissions apply to the device, shows
 * them, and re-reads their grant state whenever a system dialog or settings screen returns, or the
 * screen resumes. A single SnapshotStateList is remembered for the composition and shared with the
 * content composable; every refresh rebuilds it in place from DeviceInfoProvider, so launcher
 * results themselves are never inspected. Of the five result launchers, three advance the step
 * automatically once every listed permission is granted. The footer receives the derived
 * all-granted flag, and the close action cancels the step. The class also declares two abstract
 * processors that subclasses implement.
 */
package app.navigation12

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import app.actions2.ActionViewModel
import app.connectivity2.DeviceInfoProvider
import core.ResultChannel
import org.koin.core.context.GlobalContext
import app.connectivity2.LabelResolver
import app.flow.FlowResultContinuation
import app.lifecycle.ObserveLifecycleEvents
import app.onboarding3.PermissionFooter
import app.onboarding3.PermissionScreenContent
import app.permissions.PermissionType
import app.scope.ActionScope
import app.screen.closeAction
import topbar.TopBarType as HeaderStyle
import app.screen.rememberLabel
import app.screen.scaffold.AppScreen
import app.screen.slots.ScreenSlots
import app.setup.PermissionListItem
import app.setup2.SetupParams
import app.setup2.SetupResult
import kotlin.coroutines.Continuation
import app.ui11.AppText
import theme.AppTheme
import app.ui11.ImageResources
import app.ui11.PermissionTexts
import app.ui11.tokenPainter
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.navigation12.resolve

/**
 * Permission step helpers for onboarding.
 */
abstract class PermissionScreens {

    /**
     * Implementations receive the setup result along with the scope and params; the return value
     * is untyped.
     */
    abstract fun processResult(
        scope: ActionScope,
        params: SetupParams,
        result: SetupResult,
        continuation: Continuation<Any?>,
    ): Any?

    abstract fun processParams(
        scope: ActionScope,
        params: SetupParams,
        continuation: FlowResultContinuation,
    ): Any?

    companion object {

        /** Packs two floats into one long, the first in the high 32 bits. */
        @JvmStatic
        fun packFloats(first: Float, second: Float): Long {
            // toRawBits keeps the exact IEEE bits. The first value is shifted into the top 32
            // bits, for example 1f (0x3F800000) and 2f (0x40000000) give 0x3F80000040000000.
            val high = first.toRawBits().toLong()
            // The mask is needed because toLong sign-extends, so a negative second value such as
            // -1f (0xBF800000) would otherwise fill the high word with ones and overwrite the
            // first value.
            return (second.toRawBits().toLong() and 0xffffffffL) or (high shl 32)
        }

        /** Renders an image token followed by a text, merged into one semantics node. */
        @JvmStatic
        @Composable
        fun renderIconText(
            modifier: Modifier,
            imageToken: String,
            text: String,
        ) {
            // Merging descendants under one description makes accessibility services read the row
            // as the text alone, which is why the icon's own description is null.
            Row(modifier = modifier.semantics(mergeDescendants = true) { contentDescription = text }) {
                Icon(
                    painter = tokenPainter(ImageResources.resolve(imageToken)),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(end = AppTheme.defaults.spacing.contentPadding())
                        .size(AppTheme.defaults.spacing.iconSize().dp),
                    tint = AppTheme.colors().iconTint(),
                )
                // The test tag is a fixed string, so every instance of this composable carries the
                // same tag.
                AppText(
                    modifier = Modifier.testTag("EmailUpdatesView link for agree to receive marketing"),
                    text = text,
                    style = AppTheme.defaults.typography.link(),
                    color = AppTheme.colors().textLink(),
                )
            }
        }

        /**
         * Renders the permission screen.
         *
         * @param onStepNext Callback invoked to move on from the permission step.
         * @param onStepCancel Callback invoked when the screen is closed.
         * @param viewModel The viewmodel dispatching actions.
         */
        @JvmStatic
        @Composable
        fun renderPermissionSteps(
            onStepNext: (Boolean) -> Unit,
            onStepCancel: () -> Unit,
            viewModel: ActionViewModel = koinViewModel(),
        ) {
            // Both dependencies are resolved from Koin on each composition rather than being
            // passed in.
            val labelResolver: LabelResolver = koinInject()
            val deviceInfoProvider: DeviceInfoProvider = koinInject()
            val context = LocalContext.current

            // Built once for the lifetime of the composition
            val permissionList = remember {
                buildPermissionList(deviceInfoProvider).toMutableStateList()
            }

            // True while at least one permission is not yet granted
            val hasMultiplePermission = permissionList.any { !it.granted }
            // This flag is recomputed on each recomposition from the current list and tells the
            // footer whether every permission is granted.
            val allGranted = !hasMultiplePermission

            // The multi-permission, intent-sender and location launchers advance with true once
            // everything is granted after the refresh; the settings and single-permission
            // launchers only refresh, so the user continues via the footer. Each result value is
            // ignored in favour of re-reading the provider.
            val permissionsLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { _ ->
                refreshPermissionList(permissionList, deviceInfoProvider)
                if (permissionList.all { it.granted }) onStepNext(true)
            }
            val settingsLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartActivityForResult(),
            ) { _ ->
                refreshPermissionList(permissionList, deviceInfoProvider)
            }
            val permissionLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestPermission(),
            ) { _ ->
                refreshPermissionList(permissionList, deviceInfoProvider)
            }
            val intentSenderLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.StartIntentSenderForResult(),
            ) { _ ->
                refreshPermissionList(permissionList, deviceInfoProvider)
                if (permissionList.all { it.granted }) onStepNext(true)
            }
            val locationPermissionsLauncher = rememberLauncherForActivityResult(
                ActivityResultContracts.RequestMultiplePermissions(),
            ) { _ ->
                refreshPermissionList(permissionList, deviceInfoProvider)
                if (permissionList.all { it.granted }) onStepNext(true)
            }

            // Refreshing on resume picks up grants changed outside these launchers, for example in
            // system settings while the app was in the background.
            ObserveLifecycleEvents(
                onEvent = { _, event ->
                    if (event == Lifecycle.Event.ON_RESUME) {
                        refreshPermissionList(permissionList, deviceInfoProvider)
                    }
                },
            )

            // The title comes from the label resolver by key instead of being a literal string.
            val title = rememberLabel(labelResolver, "PermissionNeeded_Title")
            // Closing calls onStepCancel. The footer gets onStepNext directly with the all-granted
            // flag, and the content gets every launcher so that each row can choose how to request
            // its permission.
            AppScreen(
                headerStyle = HeaderStyle.INLINE,
                title = title,
                navigationAction = closeAction(onClick = { onStepCancel() }),
                topBarActions = ScreenSlots.noActions,
                bottomBar = {
                    PermissionFooter(labelResolver, onStepNext, allGranted)
                },
                content = {
                    PermissionScreenContent(
                        permissionList,
                        labelResolver,
                        viewModel,
                        context,
                        permissionsLauncher,
                        intentSenderLauncher,
                        locationPermissionsLauncher,
                        settingsLauncher,
                        permissionLauncher,
                    )
                },
            )
        }

        /**
         * Builds the permission list: nearby devices or location, depending on what the
         * device reports, followed by Bluetooth.
         */
        @JvmStatic
        fun buildPermissionList(deviceInfoProvider: DeviceInfoProvider): List<PermissionListItem> {
            // The list always ends with Bluetooth. A BLE device gets NEARBY_DEVICES when location
            // is enabled and LOCATION when it is not, so [NEARBY_DEVICES, BLUETOOTH] or [LOCATION,
            // BLUETOOTH]; without BLE only [BLUETOOTH].
            var permissions: List<PermissionListItem> = emptyList()

            // Location is read once so that both checks below see the same value, which keeps them
            // mutually exclusive.
            val locationEnabled = deviceInfoProvider.isLocationEnabled()
            if (deviceInfoProvider.hasBle() && locationEnabled) {
                val type = PermissionType.NEARBY_DEVICES
                permissions = permissions + PermissionListItem(
                    type,
                    deviceInfoProvider.isNearbyDevicesGranted(),
                    PermissionTexts.titleKey(type),
                    PermissionTexts.descriptionKey(type, true, deviceInfoProvider),
                    PermissionTexts.imageToken(type, true),
                )
            }
            if (deviceInfoProvider.hasBle() && !locationEnabled) {
                val type = PermissionType.LOCATION
                permissions = permissions + PermissionListItem(
                    type,
                    deviceInfoProvider.isLocationGranted(),
                    PermissionTexts.titleKey(type),
                    PermissionTexts.descriptionKey(type, true, deviceInfoProvider),
                    PermissionTexts.imageToken(type, true),
                )
            }

            val bluetooth = PermissionType.BLUETOOTH
            return permissions + PermissionListItem(
                bluetooth,
                deviceInfoProvider.isBluetoothGranted(),
                PermissionTexts.titleKey(bluetooth),
                PermissionTexts.descriptionKey(bluetooth, true, deviceInfoProvider),
                PermissionTexts.imageToken(bluetooth, true),
            )
        }

        /** Rebuilds [list] in place from the current permission state. */
        @JvmStatic
        fun refreshPermissionList(
            list: SnapshotStateList<PermissionListItem>,
            deviceInfoProvider: DeviceInfoProvider,
        ) {
            // Clearing and refilling the same remembered list makes Compose readers of it
            // recompose; assigning a new list would not reach the remembered instance. Between the
            // two calls the list is briefly empty.
            list.clear()
            list.addAll(buildPermissionList(deviceInfoProvider).toMutableStateList())
        }

        /** A permission request came back: [list] is rebuilt from the current permission state ([channel] carries nothing more). */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun onResult(list: SnapshotStateList<*>, channel: ResultChannel) {
            // The provider is taken from the global Koin context because none is passed in, and
            // the channel is not read.
            refreshPermissionList(list as SnapshotStateList<PermissionListItem>, GlobalContext.get().get())
        }

        /** A permission's [title] over its [message] in [modifier] (app.feedback3.DispatchLambda). */
        @JvmStatic
        @androidx.compose.runtime.Composable
        fun PermissionMessage(modifier: androidx.compose.ui.Modifier, title: String, message: String) {
            // The title sits above the message in a plain column with no styling of its own.
            androidx.compose.foundation.layout.Column(modifier = modifier) {
                androidx.compose.material3.Text(text = title)
                androidx.compose.material3.Text(text = message)
            }
        }
    }
}
