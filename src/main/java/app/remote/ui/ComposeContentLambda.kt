/*
 * Renders one of several settings-style Compose fragments, picked by an integer kind: notification
 * groups, an update switch, a language list, favorites, a bottom bar, a Wi-Fi switch, a time
 * picker, a password-reset block, a feature row, a navigation section, or a fallback water-tank
 * switch. The primary constructor stores data and callback untyped. The secondary constructors fix
 * kind for some screens and put their arguments in the slots that branch reads. invoke then casts
 * both slots to the types its branch expects. The enabled flag means something different in each
 * branch.
 */
package app.remote.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.connectivity2.LabelResolver
import app.text.resolveText
import app.setup.ProgressState as TermsResponse
import app.auth.actions.SignInAction
import app.device.WaterTankState
import app.reader.ListItemSpec as ApplianceDisplayState
import app.reader.FavoriteEditViewModel
import app.favorites.item.FavoriteItemContent
import app.favorites.list.FavoriteItemSelector
import app.favorites.reorder.FavoriteMoveHandler
import app.features.FeatureKey
import wellbeing.RobotLanguage
import app.language.actions.LanguageSelectAction
import app.language.components.selectedLanguageIndicator
import app.language.picker.LanguagePickerState
import app.navigation.ScreenNavigator
import app.navigation.actions.NavigateAction
import app.notifications.NotificationSettingsState
import app.notifications.actions.GroupToggleAction
import app.robot.RobotState
import app.flow.ActionChannel
import app.state.SettingsState
import app.care.debugmenu.AppState
import app.api.textKey
import app.ui.actions.ToggleInvoker
import app.button.ButtonStyle
import app.ui.components.AddEventScreen
import app.ui.components.AppIcon
import app.ui.components.ContentSection
import app.ui.components.FavoritesSectionEmpty
import app.ui.components.HeaderBlock
import app.ui.components.SettingTile
import app.ui.components.showBottomBar
import app.ui11.AppText
import app.ui.design.BasicField
import app.ui.design.FavoriteList
import app.ui11.iconResource
import app.ui11.rememberIconPainter
import app.divider.DividerOrientation
import theme.AppTheme
import app.ui.tile.TileCheck
import app.ui.tile.TileCustomTrailing
import app.ui.tile.TileSubtitle
import app.ui.tile.TileSwitch
import app.ui.tile.TileText
import app.ui.tile.TileTextSize
import components.AppDivider
import app.ui.widgets.WifiAlwaysOn
import app.wifi.WifiToggleAction
import app.wifi.actions.SwitchToggleAction
import com.google.android.gms.internal.measurement.d1_2
import java.util.Locale

/**
 * Kinds 0 to 3, 6, 8 and 9 and the fallback are reached only through the primary constructor or
 * the two generic secondary ones, so the caller must pair kind with matching data and callback
 * types.
 */
class ComposeContentLambda(
    private val data: Any?,
    private val callback: Any?,
    private val enabled: Boolean,
    private val kind: Int
) {

    /**
     * Reorders arguments onto the primary constructor with enabled before callback; kind is taken
     * as given.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(labels: LabelResolver, data: Any?, enabled: Boolean, callback: Function1<*, *>, kind: Int) :
        this(data, callback, enabled, kind)

    constructor(data: Any?, enabled: Boolean, callback: Any?, kind: Int) : this(data, callback, enabled, kind)

    /**
     * Fixes kind 5, with the Wi-Fi MutableState as data and the channel as callback, as that
     * branch casts them.
     */
    constructor(enabled: Boolean, channel: ActionChannel, wifiState: MutableState<*>) :
        this(wifiState, channel, enabled, 5)

    /**
     * Fixes kind 4, with the navigator as data and the app-state holder as callback.
     */
    constructor(enabled: Boolean, navigator: ScreenNavigator, appState: MutableState<*>) :
        this(navigator, appState, enabled, 4)

    /**
     * Fixes kind 7, with the reset info as data and the sign-in lambda as callback.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(enabled: Boolean, resetInfo: TermsResponse, labels: LabelResolver, onSignIn: () -> Unit) :
        this(resetInfo, onSignIn, enabled, 7)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> Column(
                modifier = Modifier.padding(bottom = 16.dp).fillMaxWidth()
            ) {
                val state = data as NotificationSettingsState
                for ((index, group) in state.groups.withIndex()) {
                    // Every group but the last gets a divider; with three groups, indexes 0 and 1
                    // show one. An empty group list leaves only the padded column.
                    val showDivider = index < state.groups.lastIndex
                    val channel = callback as ActionChannel
                    // When enabled is false, the tile is disabled and its switch reads off
                    // whatever group.enabled says. The toggle action is remembered per channel and
                    // group, so each group keeps its own action until either key changes.
                    SettingTile(
                        modifier = Modifier.testTag("NotificationSettingView notification group" + group.id),
                        disabled = !enabled,
                        title = TileText(group.title),
                        subtitle = TileSubtitle(group.description, TileTextSize.LARGE),
                        trailing = TileSwitch(
                            checked = enabled && group.enabled,
                            disabled = false,
                            testTag = "NotificationSettingView notification group toggle" + group.id,
                            onCheckedChange = remember(channel, group) { GroupToggleAction(24, channel, group) }
                        ),
                        showDivider = showDivider
                    )
                }
            }
            1 -> {
                // The switch's checked value is the enabled flag itself, and the ToggleInvoker is
                // rebuilt only when onToggle changes.
                val onToggle = callback as () -> Unit
                SettingTile(
                    title = TileText(resolveText(textKey("AutomaticUpdates_Header"))),
                    subtitle = TileSubtitle(resolveText(textKey("AutomaticUpdates_Body"))),
                    trailing = TileSwitch(
                        checked = enabled,
                        disabled = false,
                        testTag = "TagFirmwareUpdateOnOff",
                        onCheckedChange = remember(onToggle) { ToggleInvoker(2, onToggle) }
                    )
                )
            }
            2 -> {
                val languages = data as List<*>
                languages.forEachIndexed { index, item ->
                    val language = item as RobotLanguage
                    val picker = callback as LanguagePickerState
                    // The selected index is recomputed for each row from the robot's language
                    // code, looked up in picker.languages. A code with no match gives -1 from
                    // indexOfFirst, so no row is marked.
                    val selectedCode = (picker.robot as RobotState).languageCode
                    // A "default" selection marks the first entry
                    val selectedIndex = if (selectedCode?.lowercase(Locale.ROOT) == "default") {
                        0
                    } else {
                        (picker.languages as List<*>).indexOfFirst { (it as RobotLanguage).code == selectedCode }
                    }
                    // Only the selected row gets a trailing marker: the custom indicator when
                    // enabled, otherwise a checked TileCheck. Every row but the last shows a
                    // divider.
                    SettingTile(
                        title = TileText(language.name ?: ""),
                        trailing = if (index == selectedIndex) {
                            if (enabled) TileCustomTrailing(null, selectedLanguageIndicator) else TileCheck(null, true)
                        } else {
                            null
                        },
                        showDivider = index != languages.lastIndex,
                        onClick = remember(picker, language) { LanguageSelectAction(17, picker, language) }
                    )
                }
            }
            3 -> {
                val state = data as ApplianceDisplayState
                // With no items, only the empty-state header and body render, and callback is
                // never cast.
                if (state.items.isEmpty()) {
                    FavoritesSectionEmpty(header = state.emptyState.header, body = state.emptyState.body)
                } else {
                    val viewModel = callback as FavoriteEditViewModel
                    // The key and content-type selectors are remembered without keys, so they are
                    // built once. The item content is rebuilt whenever state, enabled or the view
                    // model changes.
                    FavoriteList(
                        items = state.items,
                        key = remember { FavoriteItemSelector(11) },
                        contentType = remember { FavoriteItemSelector(12) },
                        onMove = remember(viewModel) { FavoriteMoveHandler(3, viewModel) },
                        itemContent = remember(state, enabled, viewModel) {
                            FavoriteItemContent(state, enabled, viewModel)
                        }
                    )
                }
            }
            4 -> {
                // The bottom bar is shown only when enabled is false; otherwise this branch emits
                // nothing.
                if (!enabled) {
                    val appState = (callback as MutableState<*>).value as AppState
                    showBottomBar(data as ScreenNavigator, appState)
                }
            }
            5 -> {
                val wifiState = data as MutableState<*>
                // The state's value must be a Boolean. The toggle action is remembered per channel
                // and gets the MutableState itself, not a copy of its value.
                val isOn = wifiState.value as Boolean
                val channel = callback as ActionChannel
                WifiAlwaysOn(enabled, isOn, remember(channel) { WifiToggleAction(channel, wifiState, 13) })
            }
            // data is the label text, and callback receives the confirmed string.
            6 -> AddEventScreen(
                modifier = Modifier.testTag("Manage Task Time Picker"),
                label = data as String,
                startAt = resolveText(textKey("AddTask_StartAt")),
                enabled = enabled,
                onConfirm = callback as (String) -> Unit
            )
            7 -> {
                val resetInfo = data as TermsResponse
                // When enabled, d1_2.a is called with the reset info and the header links to it;
                // when disabled, neither happens, and only the header text and button remain.
                if (enabled) {
                    d1_2.a(Modifier, resetInfo)
                }
                HeaderBlock(
                    title = resolveText(textKey("Login_ResetPasswordLink_Header")),
                    body = resolveText(textKey("Login_ResetPasswordLink_Body")),
                    link = if (enabled) resetInfo else null
                )
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The sign-in button is shown whatever the enabled flag, and its action is
                    // remembered per onSignIn.
                    val onSignIn = callback as () -> Unit
                    BasicField(
                        modifier = Modifier.padding(top = AppTheme.spacing.sectionSpacing),
                        label = resolveText(textKey("Signin_Button")),
                        style = ButtonStyle.EMPHASIS,
                        onClick = remember(onSignIn) { SignInAction(25, onSignIn) }
                    )
                }
            }
            8 -> {
                val features = data as List<*>
                // The last feature is found by equality, so any earlier feature equal to it also
                // gets no divider. An empty list renders nothing.
                val last = features.lastOrNull()
                for (item in features) {
                    val feature = item as FeatureKey
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.rowSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Dividers appear only when enabled; for features A, B and C, A and B are
                        // each followed by a vertical divider and C is not.
                        val showDivider = feature != last && enabled
                        val tint = AppTheme.colors.contentPrimary
                        AppIcon(
                            size = AppTheme.spacing.iconSize,
                            painter = rememberIconPainter(iconResource(feature.icon)),
                            tint = tint
                        )
                        // The label comes from the feature itself, given the callback cast to
                        // LabelResolver and the enabled flag.
                        AppText(
                            text = feature.label(callback as LabelResolver, enabled),
                            style = AppTheme.typography.body,
                            color = AppTheme.colors.contentPrimary
                        )
                        if (showDivider) {
                            AppDivider(
                                modifier = Modifier
                                    .height(AppTheme.spacing.iconSize)
                                    .padding(start = AppTheme.spacing.dividerInset),
                                orientation = DividerOrientation.Vertical
                            )
                        }
                    }
                }
            }
            9 -> {
                val state = data as SettingsState
                val navigator = callback as ScreenNavigator
                // The click action is rebuilt when enabled or the navigator changes, so the
                // section always navigates with the current flag.
                ContentSection(
                    text = state.header,
                    clickable = true,
                    iconRes = 2131165766,
                    onClick = remember(enabled, navigator) { NavigateAction(enabled, navigator, 1) }
                )
            }
            else -> {
                // Any kind not listed above, including negative values, lands here.
                val labelText = resolveText(textKey("WiFiOn_Title"))
                // A null tank state disables both tile and switch, the same as a state whose
                // enabled is false. The switch's checked value is the enabled flag, not the tank
                // state.
                val waterSwitchState = data as WaterTankState?
                val onToggle = callback as (Boolean) -> Unit
                SettingTile(
                    disabled = !(waterSwitchState != null && waterSwitchState.enabled),
                    title = TileText(labelText),
                    trailing = TileSwitch(
                        checked = enabled,
                        disabled = !(waterSwitchState != null && waterSwitchState.enabled),
                        testTag = null,
                        onCheckedChange = remember(onToggle, enabled) { SwitchToggleAction(onToggle, enabled) }
                    )
                )
            }
        }
    }
}
