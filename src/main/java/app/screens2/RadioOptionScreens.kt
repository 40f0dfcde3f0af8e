/*
 * Provides Compose pieces for option lists and a program-option top bar, plus small helpers for
 * packing ints, scaling color alpha and raising exceptions. RadioListItem draws one option as a
 * tile with a radio button. TopBarScreen collects ActionViewModel state and, only when both an
 * appliance and a current option exist, draws a TopNavBar whose back actions notify the view model
 * and then pop the navigation stack. ContentSection shows StateScreen with a DialogHost. The
 * JvmName annotation sets the JVM class name for these top-level functions to RadioOptionScreens.
 */
@file:JvmName("RadioOptionScreens")
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.analytics.TrackScreenView
import app.components.StateScreen
import app.icons.AppIcons.iconResource
import app.content.ContentViewModel
import app.device.rememberDeviceInfo
import app.screens2.resourceIconOrNull as ListItemIcon
import app.listitem.ListItemRadioButton
import app.listitem.ListItemSubtitle
import app.listitem.ItemTitle as ListItemTitle
import app.navbar.DefaultTopNavBarColors
import app.navbar.TopNavBar
import app.options.PresentableOption
import app.program.ProgramController
import app.program.onOptionSelected
import app.settings.SettingOption
import theme.AppTheme
import app.titles.CenteredTitle
import app.topbar.TopBarNavigationIcon
import app.home2.ApplianceRoute as ScreenType
import tokens.AppTypography
import app.ui10.renderTile
import java.lang.IndexOutOfBoundsException
import org.koin.compose.koinInject
import app.sync4.DialogHost

@Composable
fun RadioListItem(
    presentableOption: PresentableOption,
    isSelected: Boolean,
    subtitle: String? = presentableOption.subtitle,
    onClick: () -> Unit,
) {
    // The radio mark, subtitle and test tag follow the option's own isSelected, while the
    // isSelected parameter only goes to the tile, so the two can differ.
    val selected = presentableOption.isSelected
    // For example, a selected option titled "Eco" is tagged "Radio list Item_Eco_selected".
    val testTag = "Radio list Item_${presentableOption.title}${if (selected) "_selected" else "_unselected"}"
    // A disabled option is drawn but not clickable.
    renderTile(
        modifier = Modifier.testTag(testTag),
        isClickable = !presentableOption.isDisabled,
        title = ListItemTitle(presentableOption.title, (AppTheme.typography as AppTypography).listItemTitle),
        // The subtitle is only shown for the selected option
        subtitle = (if (selected) subtitle else null)?.let { ListItemSubtitle(it) },
        trailing = ListItemRadioButton(null, selected, 6),
        icon = presentableOption.iconName.takeIf { it.isNotEmpty() }?.let { ListItemIcon(iconResource(it), null) },
        isSelected = isSelected,
        onClick = onClick,
    )
}

@Composable
fun TopBarScreen(
    programController: ProgramController = koinInject(),
    actionViewModel: ActionViewModel,
    navController: NavController,
) {
    val uiState = actionViewModel.uiState.collectAsState()
    val deviceInfo = rememberDeviceInfo()
    val appliance = uiState.value.appliance
    if (appliance != null) {
        val localization = appliance.localization
        // This reads the same appliance as above, so the program is null only when the appliance
        // has none.
        val program = uiState.value.appliance?.program
        val settings = uiState.value.settings
        val screen = localization.screen(ScreenType.ProgramView)
        // Screen tracking runs on every composition while an appliance is present, whether or not
        // an option is current.
        TrackScreenView(screen.name, screen.screenClass, appliance.isOnline, settings.isLocked, deviceInfo)
        // Events from the view model pop the back stack without the onNavigateBack call the back
        // button makes.
        ActionEventsEffect(actionViewModel) { navController.popBackStack() }
        val currentOption = uiState.value.currentOption
        if (currentOption != null) {
            // Without a program the option list is empty, and that empty list is still passed to
            // onOptionSelected.
            val options = program?.optionsFor(settings.selectedKey, appliance.isOnline, currentOption) ?: emptyList()
            // currentOption must be a SettingOption here, because the cast has no fallback.
            val title = localization.text((currentOption as SettingOption).key)
            TopNavBar(
                title = title,
                navigationIcon = TopBarNavigationIcon(
                    {
                        // onNavigateBack runs before the pop, the same order as onBack below.
                        actionViewModel.onNavigateBack()
                        navController.popBackStack()
                    },
                    "TopNavBar back button",
                ),
                onBack = {
                    actionViewModel.onNavigateBack()
                    navController.popBackStack()
                },
                titleStyle = CenteredTitle,
                colors = DefaultTopNavBarColors,
                actions = {
                    ProgramTopBarActions(programController, actionViewModel, currentOption, navController, uiState)
                },
                onOptionSelected = { option -> actionViewModel.onOptionSelected(options, program, option) },
            )
        }
    }
}

@Composable
fun ContentSection(
    viewModel: ContentViewModel,
) {
    val uiState = viewModel.uiState.collectAsState()
    val dialog = uiState.value.dialog
    // The dialog is read from the state collected in this composition and hosted inside the state
    // screen.
    StateScreen(uiState.value, viewModel, content = { DialogHost(dialog) })
}

// Packs two ints into a long: the first in the high 32 bits, the second in the low 32 bits.
fun packInts(high: Int, low: Int): Long {
    // Masking the low value stops sign extension from filling the high half. packInts(1, -1) gives
    // 0x00000001FFFFFFFF, while without the mask the result would be -1.
    return (low.toLong() and 0xffffffffL) or (high.toLong() shl 32)
}

fun arrayBoundsException(length: Int, arraySize: Int): IndexOutOfBoundsException {
    // The message always reports an offset of 0, so it fits only checks that start at the array's
    // beginning.
    return IndexOutOfBoundsException("0 (offset) + $length (length) > $arraySize (array.length)")
}

fun throwMalformedCodePoint(codePoint: Int) {
    // The hex has no 0x prefix, so 0xD800 gives "Malformed code-point d800 found".
    throw IllegalArgumentException("Malformed code-point " + Integer.toHexString(codePoint) + " found")
}

// Multiplies the color's alpha by the given factor when it is below 1.
fun applyAlpha(alpha: Float, color: Color): Color {
    // A NaN factor or one of 1 or more leaves the color unchanged. A factor of 0.5 on alpha 0.8
    // gives 0.4.
    return if (!alpha.isNaN() && alpha < 1f) color.copy(alpha = color.alpha * alpha) else color
}

fun throwUnsupportedByteCode(firstByte: Byte) {
    // The 0xff mask turns the signed byte into 0 to 255, and padStart keeps two digits: byte -1
    // gives "ff", byte 10 gives "0a". error throws IllegalStateException.
    error("Unsupported byte code, first byte is 0x" + (firstByte.toInt() and 0xff).toString(16).padStart(2, '0'))
}
