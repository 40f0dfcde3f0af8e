/*
 * Draws one of two settings blocks, picked by Mode: a location-permission prompt with body text
 * and a share button, or a profile menu of four rows. The class is a Function2 of Composer and
 * Int, so it can be passed where a compiled composable lambda is expected. invoke forwards the
 * composer to content, which calls Content. The Mode depends only on which secondary constructor
 * the call matches, since the two take the same types in different orders. Click objects are
 * wrapped in remember so they survive recomposition and are rebuilt only when their keys change.
 */
package app.appliance.ui3

import actions.CallbackAction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.connectivity2.resolveLabel
import app.button.ButtonStyle as ButtonEmphasis
import app.button.ButtonSize
import callbacks.DispatcherAction
import components.AppButton
import app.ui11.AppText
import app.api.textKey
import menu.MenuRow
import menuitems.MenuIcon
import menuitems.MenuText
import sharing.ShareLocationAction
import theme.AppTheme
import tokens.AppTypography
import ui.support.alignHorizontally
import ui.support.labelText

private class SettingsContent(
    private val eventDispatcher : ActionViewModel,
    private val onClick: () -> Unit,
    private val onClick2: (RoutineFocusState) -> Unit,
    private val mode: Mode
) : Function2<Composer, Int, Unit> {

    enum class Mode { LocationPermission, ProfileMenu }

    /**
     * Argument order picks the mode: (config, onClick, dispatcher, onClick2) gives ProfileMenu.
     */
    constructor(config: LabelResolver, onClick: () -> Unit, eventDispatcher: ActionViewModel, onClick2: (RoutineFocusState) -> Unit)
            : this(eventDispatcher, onClick, onClick2, Mode.ProfileMenu)

    /**
     * (config, dispatcher, onClick2, onClick) gives LocationPermission.
     */
    constructor(config: LabelResolver, eventDispatcher: ActionViewModel, onClick2: (RoutineFocusState) -> Unit, onClick: () -> Unit)
            : this(eventDispatcher, onClick, onClick2, Mode.LocationPermission)

    // Handed on as a composable lambda object, the class is that compiled form: its body (Content) runs
    // in the caller's composition (a composable function type as a supertype gives no such entry).
    private val content: @Composable () -> Unit = { Content() }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
    }

    @Composable
    fun Content() {
        when(mode) {
            Mode.LocationPermission -> {
                // SpaceBetween puts the text at the top and the button at the bottom of the
                // full-size column.
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {
                    // weight(1f, fill = false) measures the text after the button and limits it to
                    // the height left over, without stretching it. Long text therefore cannot push
                    // the button out of the column.
                    AppText(
                        modifier = Modifier.padding(24.dp, 16.dp).weight(1f, fill = false),
                        text = resolveLabel(textKey("Geolocation_Permission_Body")),
                        style = (AppTheme.defaults.typography as AppTypography).body(),
                        color = AppTheme.colors.bodyText()
                    )

                    AppButton(
                        modifier = alignHorizontally(Alignment.CenterHorizontally, Modifier.padding(bottom = 32.dp)),
                        text = labelText("ShareLocation_Button"),
                        emphasis = ButtonEmphasis.EMPHASIS,
                        size = ButtonSize.LARGE,
                        onClick = remember(eventDispatcher, onClick2, onClick) {
                            ShareLocationAction(eventDispatcher, onClick2, onClick)
                        }
                    )
                }
            }

            Mode.ProfileMenu -> {
                // testTag gives this row the tag that Compose UI tests can find it by; only the
                // first two rows carry one.
                MenuRow(
                    modifier = Modifier.testTag("ProfileView faq button"),
                    icon = MenuIcon(2131166032, AppTheme.colors.iconTint()),
                    title = MenuText(resolveLabel(textKey("Profile_AppFAQ"))),
                    showDivider = true,
                    onClick = onClick
                )


                MenuRow(
                    modifier = Modifier.testTag("ProfileView email us button"),
                    icon = MenuIcon(2131165965, AppTheme.colors.iconTint()),
                    title = MenuText(resolveLabel(textKey("Profile_EmailUs"))),
                    onSelect = remember(eventDispatcher) { DispatcherAction(eventDispatcher, 21) },
                    showDivider = true
                )


                MenuRow(
                    icon = MenuIcon(2131166689, AppTheme.colors.iconTint()),
                    title = MenuText(resolveLabel(textKey("MenuItem_Webshop"))),
                    onSelect = remember(onClick2) { CallbackAction(0, onClick2) },
                    showDivider = true
                )


                // The last row passes no showDivider, unlike the three above, and takes its action
                // through onClick rather than onSelect.
                MenuRow(
                    icon = MenuIcon(2131166153, AppTheme.colors.iconTint()),
                    title = MenuText(resolveLabel(textKey("MenuItem_VoiceAssistants"))),
                    onClick = remember(onClick2) { CallbackAction(1, onClick2) }
                )
            }
        }
    }
}

/** [AppButton] under the name [emphasis] for its style. */
@Composable
private fun AppButton(
    modifier: Modifier = Modifier,
    text: String,
    emphasis: ButtonEmphasis,
    size: ButtonSize,
    onClick: () -> Unit,
) {
    AppButton(modifier = modifier, text = text, style = emphasis, size = size, onClick = onClick)
}
