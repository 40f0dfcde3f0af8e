package app.appliance.ui3

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.api.Keys
import app.connectivity2.LabelResolver
import app.permission.PermissionRequester2
import app.routine2.Settings
import app.sheets.SheetOptions
import app.ui.sheet.BottomSheetState

// The start sheet's two bodies (BottomSheetContent): the cloud entry and the sign-in.

/** A row that shows [label] with [value] and runs [onClick] when tapped. */
@Composable
private fun SheetRow(label: String, value: Any?, onClick: () -> Unit) {
    Text("$label: ${value ?: ""}", Modifier.clickable(onClick = onClick).padding(16.dp))
}

/**
 * The cloud entry: the onboarding, terms, splash and prompt switches with their values (a tap flips
 * one) and the two permission requests, with their answers.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BnkgCloudEntry(
    settings: Settings,
    context: Context,
    promptsPermissionRequester: PermissionRequester2<Boolean>,
    permissionsRequester: PermissionRequester2<AppliancePermissionState>,
    hasPermissionState: MutableState<AppliancePermissionState?>,
    eventDispatcher: ActionViewModel,
    showOnboarding: MutableState<Boolean?>,
    showTOS: MutableState<Boolean?>,
    showSplash: MutableState<Boolean>,
    showPrompt: MutableState<Boolean>,
) {
    Column {
        SheetRow("showOnboarding", showOnboarding.value) { showOnboarding.value = showOnboarding.value != true }
        SheetRow("showTOS", showTOS.value) { showTOS.value = showTOS.value != true }
        SheetRow("showSplash", showSplash.value) { showSplash.value = !showSplash.value }
        SheetRow("showPrompt", showPrompt.value) { showPrompt.value = !showPrompt.value }
        SheetRow("promptsPermission", promptsPermissionRequester.result) { promptsPermissionRequester.launchPermissionRequest() }
        SheetRow("permissions", hasPermissionState.value ?: permissionsRequester.result) { permissionsRequester.launchPermissionRequest() }
    }
}

/**
 * The sign-in sheet body (beside the merged lambda class [SignInContent]): its
 * title (when [showHeader]), the splash and terms switches, the prompts permission, and a close
 * row that clears the sheet and hands the result on; no row answers while the sheet closes.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SignInContent(
    navController: NavController,
    settings: Settings,
    eventDispatcher: ActionViewModel,
    useCase: TutorialUseCase,
    setSheetState: (BottomSheetState?) -> Unit,
    useCase2: SheetOptions,
    showHeader: Boolean,
    promptsPermissionRequester: PermissionRequester2<Boolean>,
    context: Context,
    config: LabelResolver,
    isSheetClosing: Boolean,
    onResult: (Any?) -> Unit,
    showSplash: MutableState<Boolean>,
    showTOS: MutableState<Boolean?>,
) {
    Column {
        if (showHeader) Text(config.getString(Keys.keyOf("SignIn_Title")), Modifier.padding(16.dp))
        SheetRow("showSplash", showSplash.value) { if (!isSheetClosing) showSplash.value = !showSplash.value }
        SheetRow("showTOS", showTOS.value) { if (!isSheetClosing) showTOS.value = showTOS.value != true }
        SheetRow("promptsPermission", promptsPermissionRequester.result) {
            if (!isSheetClosing) promptsPermissionRequester.launchPermissionRequest()
        }
        SheetRow("close", null) {
            if (!isSheetClosing) {
                setSheetState(null)
                onResult(null)
            }
        }
    }
}
