/*
 * Builds the screens and menu pieces for appliance information. ResetFiltersScreen takes the first
 * item from the codec and shows it through InfoSectionCard inside a FullPanel.
 * StepsIndicatorScreen counts the codec's items to title a centred panel around StepList.
 * addMenuItems assembles the appliance-information overflow group and appends it to the caller's
 * list. buildNavOptions runs a configuration block on a fresh NavGraphScope and turns its pop-up
 * settings into NavOptions, and putLongLittleEndian packs a Long into a byte array.
 */
@file:JvmName("ApplianceScreensKt")
package app.screens2

import app.ui5.FullPanel
import topbar.TopBarType
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.api.TextKey
import app.appliance.model.ApplianceRequest
import theme.AppTheme
import app.cache.TextUtils2
import app.connectivity2.LabelResolver
import androidx.navigation.NavController
import app.navigation.NavGraphScope
import androidx.navigation.NavOptions
import app.ui11.TextCodec
import app.ui11.AppText
import app.button.ButtonStyle
import datepicker.ComposeUtils.formatLabel
import app.care.SolroNix
import app.screens2.FilterInfoPage as CalneTec
import meatball.ApplianceFlag as Header
import meatball.MeatballGroup
import meatball.MeatballSection
import meatball.RoutineListState as MenuAction

@Composable
fun ResetFiltersScreen(api: TextCodec, navController: NavController) {
    val service = LabelResolver.get()
    // When getItems() is null or empty the screen returns early and draws nothing, not even the
    // panel.
    val info = api.getItems()?.firstOrNull() ?: return
    FullPanel(
        title = formatLabel(service, "ResetFilters_Singular_Header"),
        onBack = { navController.popBackStack() },
        backgroundContent = { PanelBackground() }
    ) {
        InfoSectionCard(navController, info, true)
    }
}

@Composable
fun StepsIndicatorScreen(api: TextCodec, navController: NavController) {
    val service = LabelResolver.get()
    // A null or empty item list counts as one step. With 3 items and current() at 0, the title is
    // formatted with "1" and "3".
    val steps = api.getItems()?.size?.takeIf { it > 0 } ?: 1
    val state = rememberStepState { steps }
    val title = service.format(TextKey.textKey("Steps_Indicator"), (state.current() + 1).toString(), steps.toString())
    FullPanel(
        title = title,
        onBack = { navController.popBackStack() },
        titleAlignment = TopBarType.CENTRED,
        backgroundContent = { PanelBackground() }
    ) {
        StepList(state, navController, api)
    }
}

/**
 * Draws nothing when info is null. Otherwise it shows the optional description, then the title
 * only when enabled is true, then each entry of lines as secondary body text, then an optional
 * Done button.
 */
@Composable
fun InfoSectionCard(navController: NavController, info: CalneTec?, enabled: Boolean, modifier: Modifier = Modifier) {
    val service = LabelResolver.get()
    val api = info ?: return
    Column(modifier = modifier) {
        if (api.description != null) ResourceText(api.description, "", Modifier.fillMaxWidth())
        if (enabled) {
            AppText(
                modifier = Modifier.padding(horizontal = AppTheme.spacing.horizontal),
                text = api.title,
                style = AppTheme.typography.title
            )
        }
        for (line in api.lines) {
            AppText(
                modifier = Modifier
                    .padding(top = AppTheme.spacing.item)
                    .padding(horizontal = AppTheme.spacing.horizontal),
                text = line,
                style = AppTheme.typography.body,
                color = AppTheme.colors.secondaryText
            )
        }
        // The Done button pops the back stack, the same action as the panel's back arrow in
        // ResetFiltersScreen.
        if (api.showDone) {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = AppTheme.spacing.vertical)) {
                Button(
                    modifier = Modifier.align(Alignment.Center),
                    text = service.getString(TextKey.textKey("Done_Button")),
                    style = ButtonStyle.EMPHASIS,
                    onClick = { navController.popBackStack() }
                )
            }
        }
    }
}

/**
 * Appends exactly one group, APPLIANCE_INFORMATION, to sections. It holds up to five options in a
 * fixed order: the guide, product information, maintenance, product guides and the extra item,
 * with null entries dropped.
 */
fun addMenuItems(
    sections: MutableList<MeatballGroup>, api: ApplianceRequest, hasProductGuides: Boolean,
    starter: app.prefs.MeatballModel, steps: app.prefs.MenuHost
) {
    val guide = steps.productInformation()
    // This is the only option whose flag follows starter.isEnabled. Every other option here is
    // built with Header(false).
    val info = MeatballOption(
        Header(starter.isEnabled),
        label = steps.languageService.getKey(TextKey.textKey("MenuItem_ProductInformation")),
        contentDescription = "WelveMexView product information button",
        action = MenuAction.ShowProductInformation
    )
    // Maintenance appears only for SolroNix with at least one maintenance item; the care
    // guide action wins when the model has one.
    val maintenance = if (api is SolroNix && api.maintenanceItems().isNotEmpty()) {
        val action = if (api.model().hasCareGuide()) MenuAction.ShowCareMaintenanceGuide else MenuAction.ShowMaintenanceGuide
        MeatballOption(Header(false),
            label = steps.languageService.getKey(TextKey.textKey("MenuItem_Maintenance")),
            contentDescription = "WelveMexView maintenance guide button",
            action = action)
    } else {
        null
    }
    val instructions = if (hasProductGuides) MeatballOption(
        Header(false), label = steps.languageService.getKey(TextKey.textKey("MenuItem_ProductGuides")),
        contentDescription = "WelveMexView product guide button",
        action = MenuAction.ShowProductGuide) else null

    // The list is mutable because the two checks below may remove entries after filtering.
    val track = listOf(guide, info, maintenance, instructions, steps.extraMenuItem()).filterNotNull()
        .toMutableList()

    // remove drops the first element equal to a fresh productInformation() result. If none is
    // equal, the list is unchanged.
    if (api.model().hasSpecialFamily() && !TextUtils2.getApplianceTypes().contains(api.model().type())) {
        track.remove(steps.productInformation())
    }
    // The brand is compared exactly and case-sensitively, and a null brandInfo() skips this
    // removal.
    if (api.brandInfo()?.brand == "FUJI") track.remove(steps.extraMenuItem())
    sections.add(MeatballGroup(MeatballSection.APPLIANCE_INFORMATION.toString(), track))
}
/**
 * The block runs once on a new scope, and the result is built only from the values the scope holds
 * afterwards.
 */
inline fun buildNavOptions(block: NavGraphScope.() -> Unit): NavOptions {
    val scope = NavGraphScope()
    scope.block()
    val singleTop = scope.singleTop
    val builder = scope.builder
    val restoreState = scope.restoreState
    val route = scope.route
    // A route takes precedence over a numeric id. Setting a route forces popUpToId to -1,
    // otherwise the route is cleared. inclusive and saveState are copied in both branches.
    if (route != null) {
        builder.popUpToRoute = route
        builder.popUpToId = -1
        builder.popUpToInclusive = scope.inclusive
        builder.popUpToSaveState = scope.saveState
    } else {
        builder.popUpToId = scope.popUpToId
        builder.popUpToRoute = null
        builder.popUpToInclusive = scope.inclusive
        builder.popUpToSaveState = scope.saveState
    }
    val popUpToRoute = builder.popUpToRoute
    // With a route, the id passed to NavOptions is the hashCode of createRoute(route), and the
    // route itself is attached through withPopUpToRoute.
    return if (popUpToRoute != null) {
        NavOptions(
            singleTop = singleTop,
            restoreState = restoreState,
            popUpToId = createRoute(popUpToRoute).hashCode(),
            inclusive = builder.popUpToInclusive,
            saveState = builder.popUpToSaveState,
            enterAnim = builder.enterAnim,
            exitAnim = builder.exitAnim
        ).withPopUpToRoute(popUpToRoute)
    } else {
        NavOptions(
            singleTop = singleTop,
            restoreState = restoreState,
            popUpToId = builder.popUpToId,
            inclusive = builder.popUpToInclusive,
            saveState = builder.popUpToSaveState,
            enterAnim = builder.enterAnim,
            exitAnim = builder.exitAnim
        )
    }
}

// Writes the value into eight bytes starting at offset, least significant byte first.
fun putLongLittleEndian(offset: Int, value: Long, bytes: ByteArray) {
    // For value 0x0102, bytes[offset] gets 0x02, offset+1 gets 0x01 and the other six get 0. If
    // offset+7 is past the end, the earlier bytes are already written before the index exception.
    bytes[offset] = (value and 0xffL).toInt().toByte()
    bytes[offset + 1] = (value shr 8 and 0xffL).toInt().toByte()
    bytes[offset + 2] = (value shr 16 and 0xffL).toInt().toByte()
    bytes[offset + 3] = (value shr 24 and 0xffL).toInt().toByte()
    bytes[offset + 4] = (value shr 32 and 0xffL).toInt().toByte()
    bytes[offset + 5] = (value shr 40 and 0xffL).toInt().toByte()
    bytes[offset + 6] = (value shr 48 and 0xffL).toInt().toByte()
    bytes[offset + 7] = (value shr 56 and 0xffL).toInt().toByte()
}
