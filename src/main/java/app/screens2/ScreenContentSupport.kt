package app.screens2

import adapters.ComposeBridge
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import app.ui5.InsetsProvider
import app.ui11.ButtonComposables
import app.ui11.composeInline
import app.ui11.invokeContent
import app.button.ButtonStyle
import components.AppButton as DsAppButton
import theme.AppTheme
import app.ui7.ViewContainerPageState

/** The content padding the debug panel shows. */
val ViewContainerPageState.padding: InsetsProvider
    get() = contentPadding

/** Whether the debug panel's content is a lazy column. */
val ViewContainerPageState.useLazyColumn: Boolean
    get() = showLazyColumnItems

/** The page state of the view container debug screen's view model. */
val app.ui7.ScreenViewModel.state: androidx.compose.runtime.MutableState<*>
    get() = uiState

/** Whether the debug panel's menu pane is hidden. */
val ViewContainerPageState.hideMenuPane: Boolean
    get() = isMenuHidden

/** The tank selection's state flow, read by the list screen. */
val app.pelrovo.ui2.TankSelectionViewModel.state: kotlinx.coroutines.flow.StateFlow<*>
    get() = readOnlyState

/** The tank selection's content: its ui model. */
val app.pelrovo.ui2.PelrovoViewState.content: app.pelrovo.PelrovoUiModel
    get() = uiModel

/** The tank cards of the ui model (null until loaded). */
val app.pelrovo.PelrovoUiModel.data: autodosecards.ItemData?
    get() = pelrovoCardsConfiguration

/** The cards of the configuration: it holds none of its own (autodosecards.ItemData has no members). */
val autodosecards.ItemData.items: ArrayList<items.ItemModel>
    get() = ArrayList()

/** Whether the configuration lists no cards. */
val autodosecards.ItemData.isEmpty: Boolean
    get() = items.isEmpty()

/**
 * A full-width divider line of [thickness] in the theme's divider colour, for compiled-form callers
 * that hold a Composer.
 */
fun DividerKt.divider(thickness: Dp, composer: Composer, changed: Int) {
    ComposeBridge.Spacer(Modifier.fillMaxWidth().height(thickness).background(AppTheme.colors(composer).divider()), composer, 0)
}

/**
 * The list screen's title bar in its compiled form: the icon [iconRes] as a button that calls
 * [onClick], then [title]. The other slots are left to their defaults.
 */
@Suppress("UNUSED_PARAMETER")
fun ButtonComposables.titleBar(
    modifier: Modifier?, subtitle: String?, iconRes: Int, title: String, actions: Any?,
    centred: Boolean, transparent: Boolean, large: Boolean, background: Any?, onClick: () -> Unit,
    composer: Composer, changed: Int, defaults: Int,
) {
    composeInline(composer, 0) {
        androidx.compose.foundation.layout.Row(
            modifier = (modifier ?: Modifier).fillMaxWidth(),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            androidx.compose.material3.IconButton(onClick = onClick) {
                androidx.compose.material3.Icon(androidx.compose.ui.res.painterResource(iconRes), contentDescription = null)
            }
            androidx.compose.material3.Text(title, style = androidx.compose.material3.MaterialTheme.typography.titleMedium)
        }
    }
}

/** The list screen's bar under an empty list in its compiled form: one emphasis button that calls [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun ButtonBar.buttonBar(modifier: Modifier?, onClick: () -> Unit, composer: Composer, changed: Int, defaults: Int) {
    composeInline(composer, 0) {
        DsAppButton(style = ButtonStyle.EMPHASIS, onClick = onClick)
    }
}

/**
 * The design system's card (buttons.ButtonBar) in its compiled form: [style] (the default card
 * style where null) around [content], a composable lambda of ColumnScope.
 */
@Suppress("UNUSED_PARAMETER")
fun cards.CardDefaults.card(modifier: Modifier?, style: cards.CardStyle?, enabled: Boolean, content: Any, composer: Composer, changed: Int, defaults: Int) {
    composeInline(composer, 0) {
        buttons.ButtonBar(
            modifier = modifier ?: Modifier,
            params = style ?: cards.CardStyle(cards.CardDefaults),
            enabled = enabled,
            content = { invokeContent(content, this, androidx.compose.runtime.currentComposer, 0) },
        )
    }
}

/** The invitation token of the response. */
val appliance.household.InvitationTokenResponse.token: String
    get() = invitationToken

/** When the invitation token expires, as the service spells the instant. */
val appliance.household.InvitationTokenResponse.expiresAt: String
    get() = tokenExpirationTimestamp
