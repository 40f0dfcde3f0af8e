/*
 * Compose screens for an appliance's sound settings, a remote-mode picker sheet, a household
 * header and a delete-household body text, plus a string formatter that fills "%s" placeholders.
 * ApplianceSoundsRoute gets a ProvisioningViewModel keyed by the appliance id and collects its
 * state and side-effect flows. It turns a pending side effect into a snackbar, then clears it. It
 * hands the state and view model to ApplianceSoundsContent, whose switch reports changes back to
 * setSoundsEnabled. lenientFormat is independent of the composables.
 */
@file:JvmName("SoundSettingsComposables")
package app.screens2

import app.R
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.snackbar.SnackbarType
import app.animation.LogLevel2
import app.api.Keys
import auth.signin.SignInClientFactory.rememberSignInState
import app.coroutine4.HouseholdDeleteScreen
import app.dialogs.DialogContent
import app.hood2.HoodApplianceSoundViewState2 as HoodApplianceSoundViewState
import app.hood2.ProvisioningViewModel
import app.connectivity2.LabelResolver
import app.text.resolveText
import app.snackbar.SnackbarController
import app.spaces.ui.SpaceScreenContent
import app.task.TaskItem
import theme.AppTheme
import theme.AppTheme.AppThemeDefaults
import app.ui10.ComposeHelpers
import app.ui10.ControlCard
import app.ui10.IconViewCalls as IconView
import app.ui10.createPanel
import app.ui5.FullPanel
import app.ui5.backNavigationAction
import cleaning.ApplianceWrapper
import cleaning.CleaningType
import app.ui11.AppText
import app.ui11.ImageResources
import caldatia.ScreenWithTopNavBar
import java.util.logging.Level
import java.util.logging.Logger
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import org.koin.mp.KoinPlatform

@Composable
fun ApplianceSoundsRoute(navController: NavController, applianceId: String) {
    // The Koin parameter binds this view model to applianceId, so each appliance gets its own
    // instance and state.
    val vm = koinViewModel<ProvisioningViewModel>(parameters = { parametersOf(applianceId) })

    val uiState by vm.state.collectAsState()
    val sideEffect by vm.sideEffectFlow.collectAsState()
    val labelResolver: LabelResolver = KoinPlatform.getKoin().get()
    val snackBarController: SnackbarController = rememberSignInState()

    // Show a pending message once, then reset it
    if (sideEffect.show) {
        val sideEffectType = sideEffect.messageType
        // Only a WARNING message type is logged as a warning; every other type, including any
        // future one, falls back to INFO.
        val logLevel = if (sideEffectType == SnackbarType.WARNING) {
            LogLevel2.WARNING
        } else {
            LogLevel2.INFO
        }
        snackBarController.showSnackbarWithDefaults(logLevel, sideEffect.message)
        vm.resetState()
    }

    val title = resolveText(Keys.keyOf("Menuitem_ApplianceSounds"))


    FullPanel(title = title,
        onBackClick = backNavigationAction(navController::popBackStack),
        snackBarHost = { SnackbarHost(snackBarController.hostState) },
        panel = { ApplianceSoundsContent(labelResolver, uiState, vm) })
}

/**
 * Shows a fixed English body text rather than a string resolved through Keys, so this text is not
 * localised the way the other screens' titles are.
 */
@Composable
fun DeleteHouseholdDialog(content: DialogContent) {

    AppText.Body(
        text = "Are you sure you want to permanently delete this household?\n\nThis action will remove all members from the group and disconnect all shared appliances. Members will lose access to group data and shared household information, but they'll keep access to any appliances they originally connected.\n\nAll group data, settings, and member information will be permanently deleted and cannot be recovered. Individual members' historical usage data for their own appliances will remain in their personal accounts unless they delete their accounts.",
        style = AppThemeDefaults.typography.body,
        color = AppTheme.colors().textPrimary,
    )
}

@Composable
fun HeaderSection(state: HouseholdDeleteScreen) {
    // Recomposes whenever screenState emits, and passes the current details into the panel each
    // time.
    val readyState by state.screenState.collectAsState()
    val details = readyState.details

    ScreenWithTopNavBar(readyState,
        state,
        panel = { SpaceScreenContent(details) })

}

@Composable
fun RemoteModeSheet(
    navController: NavController,
    task: TaskItem?,
    visible: Boolean,
    setSheetState: (Boolean) -> Unit
) {
    val actionViewModel: ActionViewModel = koinViewModel<ActionViewModel>()

    // Renders nothing and skips the picker when there is no task or its appliance is not an
    // ApplianceWrapper. The view model above is still requested first.
    val remoteMode = (task?.appliance as? ApplianceWrapper) ?: return
    val itemModel = ComposeHelpers.createItemModel2(remoteMode,task)
    val titleResId = Keys.keyOf("Remote_Mode_Title")

   // Builds only the remote-mode choices, since modes are excluded here.
   val availableOptions = CleaningType.buildCleaningOptions(
        hasRemoteMode = true,
        hasModes = false
    )

    // A missing remote-mode setting preselects CleaningType.NotSet instead of leaving the picker
    // without a selection.
    val currentRemoteMode = itemModel.currentSettings().remoteMode ?:CleaningType.NotSet

    // When shown as a sheet, closing only hides it through the caller's callback. Otherwise the
    // screen was navigated to, so it pops the back stack.
    val onCancel: () -> Unit = {
        if (visible) {
            setSheetState(false)
        } else {
            navController.popBackStack()
        }
    }
    // The task is known to be non-null here because of the early return above, and each picked
    // mode is sent straight to the view model.
    val onUpdate = { mode: CleaningType -> actionViewModel.updateRemoteMode(task, mode) }

    PickerAndSerialUtils.showValuePicker(title = titleResId,
        button1 = availableOptions,
        selectedValue = currentRemoteMode,
        sheetState = null,
        onClose = onCancel,
        button2 = onUpdate)
}

/**
 * Shows a sensor icon beside a note about when sounds can be changed, tinted and padded to match
 * the body text.
 */
@Composable
fun ApplianceSoundsNote(labelResolver: LabelResolver) {
    Row(
        modifier = Modifier
            .padding(top = AppThemeDefaults.spacing.sectionSpacing)
            .padding(horizontal = AppThemeDefaults.spacing.screenPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconView.Icon(
            painter = ImageResources.painter(R.drawable.appliance_case_sensor),
            colorFilter = ColorFilter.tint(AppTheme.colors().textPrimary)
        )

        AppText.Body(modifier = Modifier.padding(start = AppThemeDefaults.spacing.iconSpacing),
            text = resolveText(Keys.keyOf("Note_CantChangeSoundsIfOn")),
            style = AppThemeDefaults.typography.body,
            color = AppTheme.colors().textPrimary
        )
    }
}

@Composable
fun ApplianceSoundsContent(labelResolver: LabelResolver,
    state: HoodApplianceSoundViewState,
    viewModel: ProvisioningViewModel
) {

    val titleString = resolveText(Keys.keyOf("Menuitem_ApplianceSounds"))
    val secondInfoText = resolveText(Keys.keyOf("ApplianceSounds_Body"))
    val isChecked = state.isSoundOn
    // The switch is disabled while the state reports loading, so toggles are not sent during a
    // pending update.
    val isEnabled = !state.isLoading

    val panelList = createPanel(
        isChecked = isChecked,
        isEnabled = isEnabled,
        onAction = { checked -> viewModel.setSoundsEnabled(checked) })

    ControlCard(
        title = titleString,
        subtitle = secondInfoText,
        items = panelList)
}

fun lenientFormat(template: String, vararg args: Any?): String {
    // Arguments are replaced in place by their string form
    @Suppress("UNCHECKED_CAST")
    val values = args as Array<Any?>
    for (index in values.indices) {
        val arg = values[index]
        values[index] = if (arg == null) {
            "null"
        } else {
            try {
                arg.toString()
            } catch (e: Exception) {
                // Identity hash and class name do not call the object's own methods, so this
                // description works even when toString throws.
                val description = arg.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(arg))
                Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                        "Exception during lenientFormat for ".plus(description), e)
                "<" + description + " threw " + e.javaClass.name + ">"
            }
        }
    }
    // Capacity is only a size hint of about 16 characters per argument. A wrong guess only costs a
    // reallocation.
    val builder = StringBuilder(values.size * 16 + template.length)
    var templateStart = 0
    var argIndex = 0
    while (argIndex < values.size) {
        val placeholderStart = template.indexOf("%s", templateStart)
        // More arguments than placeholders, so stop filling and leave the rest for the bracketed
        // tail.
        if (placeholderStart == -1) {
            break
        }
        builder.append(template, templateStart, placeholderStart)
        builder.append(values[argIndex])
        // Skips the two characters of "%s". For example, lenientFormat("a%sb%s", 1) yields
        // "a1b%s", because the second placeholder has no argument and stays as written.
        templateStart = placeholderStart + 2
        argIndex++
    }
    // Copies whatever template text follows the last filled placeholder, or the whole template
    // when no argument was placed.
    builder.append(template, templateStart, template.length)
    // Arguments without a placeholder are appended in square brackets
    if (argIndex < values.size) {
        // For example, lenientFormat("x=%s", 1, 2) gives "x=1 [2]", and with no placeholder at
        // all, lenientFormat("x", 1, 2) gives "x [1, 2]".
        builder.append(" [")
        builder.append(values[argIndex])
        for (i in argIndex + 1 until values.size) {
            builder.append(", ")
            builder.append(values[i])
        }
        builder.append(']')
    }
    return builder.toString()
}
