/*
 * Builds Compose UI for a tappable tile, an icon-and-text row, two full-panel screens, and small
 * modifier and string helpers. FanZoneContent draws a card from a FanUiModel whose drawable ids go
 * through resolveDrawableId, and tints the inner icon only when the label is shown. ProfileScreen
 * reads the view model's current state, reruns activateAction whenever the remote-control flag
 * changes, and passes the state to PanelContent inside a FullPanel that pops the back stack on
 * close. SettingsScreen collects settings state from the action view model's data store and hands
 * it to openSourceLicenseItems.
 */
@file:JvmName("FanZoneScreenKt")
package app.screens2

import app.ui11.AppText
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.actions2.ActionViewModel
import app.connectivity2.LabelResolver
import app.navigation.NavigationAction
import app.ui10.IconView
import app.ui5.NoInsets
import app.ui5.FullPanel
import kotlinx.coroutines.flow.asStateFlow
import org.koin.compose.koinInject

import theme.AppTheme
import theme.AppTheme.AppThemeDefaults
import tokens.AppSpacing
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.ui11.resolveDrawableId
import app.screens2.FanTypography as AppTypography
import app.norterex.NorteRexViewModel2 as NorteRexViewModel
import app.norterex.LearnHoweState
import app.ui5.PanelContent
import designsystem.Resources
import app.state.SettingsState
import app.ui11.ViewUtils
/**
 * Lays out a card above a status image. The card exposes only the model title to accessibility,
 * because clearAndSetSemantics replaces every child's semantics. It ignores clicks while isLoading
 * is true. The click lambda is remembered with fanZoneAction as the key, so it is rebuilt only
 * when the action changes.
 */
@Composable
fun FanZoneContent(
    modifier: Modifier,
    fanUiModel: FanUiModel,
    isLoading: Boolean,
    iconColor: Color?,
    fanZoneAction: () -> Unit
) {
    // Falls back to the theme's onSurface when no iconColor is given. The resulting tint is
    // applied only to the inner icon, and only when showLabel is true.
    val titleColor = iconColor ?: AppTheme.colors.onSurface
    val colorFilter = ColorFilter.tint(titleColor)
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // An aspect ratio of 0.73 makes height equal width divided by 0.73, so a 73dp wide card is
        // 100dp tall.
        Column(
            modifier = Modifier.aspectRatio(0.73f)
        ) {
            //THE SQUARE
            Box(
                modifier = Modifier
                    .clearAndSetSemantics { contentDescription = fanUiModel.title }
                    .clickableSingle(
                        enabled = !isLoading,
                        onClick = remember(fanZoneAction) { { fanZoneAction() } }
                    )
            ) {
                // The same showLabel flag decides whether the label is drawn and whether the inner
                // icon is tinted below.
                if (fanUiModel.showLabel) {
                    fanUiModel.label.showOptionalText(Modifier)
                }
                // The empty contentDescription changes nothing for accessibility, since the
                // enclosing Box already overrides all semantics with the title.
                Image(
                    painter = painterResource(fanUiModel.iconId.resolveDrawableId()),
                    contentDescription = "",
                    modifier = Modifier.align(Alignment.TopCenter),
                )
                Column(
                    modifier = Modifier.align(Alignment.BottomCenter)
                ) {
                    //Description of square
                    if (fanUiModel.title.isNotEmpty()) {
                        // The caption is skipped when the title is empty, but the Box's
                        // contentDescription is still set to that empty title.
                        AppText(
                            text = fanUiModel.title,
                            modifier = Modifier
                                .padding(bottom = AppSpacing.small)
                                .align(Alignment.CenterHorizontally),
                            style = AppTypography.caption,
                            color = AppTheme.colors.onBackground,
                            textAlign = TextAlign.Center
                        )
                    }
                    //icon inside square
                    Image(
                        painter = painterResource(fanUiModel.iconAltId.resolveDrawableId()),
                        contentDescription = "",
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        colorFilter = if (fanUiModel.showLabel) colorFilter else null
                    )
                }
            }
        }
        //Iconbox
        Image(
            painter = painterResource(fanUiModel.statusId.resolveDrawableId()),
            contentDescription = "",
            modifier = Modifier.semantics(
                properties = remember<SemanticsPropertyReceiver.() -> Unit> { { role = Role.Image } }
            ),
            alignment = Alignment.Center,
        )
    }
}
/**
 * The text parameter is never shown. It is resolved as a drawable name for the leading icon, and
 * description is the visible string. The icon and the text both use the theme's secondary color.
 */
@Composable
fun TitleWithText(text: String, description: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = AppSpacing.medium)
    ){
        val iconTint = AppTheme.colors.secondary
        IconView(
            painter = painterResource(text.resolveDrawableId()),
            colorFilter = ColorFilter.tint(iconTint)
        )
        // Adds a small gap between the icon and the description.
        HorizontalSpacer(AppSpacing.xSmall)
        AppText(
            text = description,
            style = AppTypography.body,
            color = AppTheme.colors.secondary
        )
    }
}

/**
 * Obtains the view model through viewModel(), so the instance is scoped to the current
 * ViewModelStoreOwner rather than to this composable. The label resolver is injected through Koin.
 */
@Composable
fun ProfileScreen(navController: NavController, isLoggedIn: Boolean) {
    val viewModel: NorteRexViewModel = viewModel()
    // Reads the state's current value directly instead of collecting it; the flags below are taken
    // from this snapshot.
    val state: LearnHoweState = viewModel.state.value
    val resolver: LabelResolver = koinInject()
    val isRemoteControlEnabled = state.isRemoteControlEnabled

    // The effect runs once on first composition, then restarts, cancelling the previous run, each
    // time isRemoteControlEnabled changes. It uses the state and isLoggedIn captured by the latest
    // run.
    LaunchedEffect(isRemoteControlEnabled) {
        activateAction(isLoggedIn, state, navController)
    }

    // NoInsets is passed so the panel applies no window insets of its own.
    FullPanel(
        onClose = NavigationAction(onClick = navController::popBackStack),
        insets = NoInsets,
        content = { PanelContent(state, resolver) }
    )
}
/**
 * Shows an inline panel titled from the Profile_OpenSourceLicences string resource. Its items come
 * from the collected settings state.
 */
@Composable
fun SettingsScreen(
    viewModel: ActionViewModel,
    navController: NavController,
    onOpenSourceLicensesApp: () -> Unit
) {
    // This resolver is built directly on every recomposition, unlike ProfileScreen, which injects
    // one.
    val labelResolver = LabelResolver()
    // collectAsState turns the StateFlow into Compose state. The delegated read makes the screen
    // recompose on every new settings value.
    val settingsState: SettingsState by viewModel.dataStore.state.asStateFlow().collectAsState()
    val settingsActions = SettingsActions()
    FullPanel(
        type = PanelType.INLINE,
        titleRes = Resources.string("Profile_OpenSourceLicences"),
        onClose = NavigationAction(onClick = { navController.popBackStack() }),
        items = {
            openSourceLicenseItems(labelResolver, onOpenSourceLicensesApp, settingsState, settingsActions)
        }
    )
}

/**
 * Uses disabledAlphaHigh while loading and disabledAlphaLow otherwise; the names are kept as
 * defined in AppThemeDefaults.
 */
fun Modifier.applyDisabledAlpha(isLoading: Boolean): Modifier =
    alpha(if (isLoading) AppThemeDefaults.disabledAlphaHigh else AppThemeDefaults.disabledAlphaLow)




/**
 * ViewUtils.startContext runs inside the semantics block, so it runs whenever Compose evaluates
 * this node's semantics, not on a user action. The block is rebuilt only when the context changes.
 */
@Composable
fun rememberContextModifier(): Modifier {
    val context = LocalContext.current
    val action = remember<SemanticsPropertyReceiver.() -> Unit>(context) {
        {
            ViewUtils.startContext(context)
        }
    }
    return Modifier.semantics(properties = action)
}

/**
 * The Float overload of RoundedCornerShape treats shape as a corner radius in pixels, not dp or
 * percent.
 */
fun Modifier.border(token: BorderToken, shape: Float): Modifier =
    border(
        width = token.border,
        color = token.color,
        shape = RoundedCornerShape(shape.toFloat())
    )
/**
 * The highlight follows the pressed state, despite the isHovered name. It fills the whole node
 * with primary while pressed and with transparent otherwise. The draw lambda is remembered per
 * colour, and clearAndSetSemantics leaves only the given description for accessibility.
 */
@Composable
fun focusableWithDescription(interactionSource: MutableInteractionSource, contentDescription: String): Modifier {
    val isHovered = interactionSource.collectIsPressedAsState().value
    val highlightAlpha = if (isHovered) AppTheme.colors.primary else Color.Transparent
    val focusAction = remember<SemanticsPropertyReceiver.() -> Unit>(contentDescription) {
        { this.contentDescription = contentDescription }
    }
    return Modifier
        .clearAndSetSemantics(focusAction)
        .drawBehind(remember<DrawScope.() -> Unit>(highlightAlpha) { { drawRect(highlightAlpha) } })
        .focusable(interactionSource = interactionSource)
}

/**
 * Replaces "{0}", "{1}" and so on with the arguments in order; for example "{0} of {1}" with ("3",
 * 5) becomes "3 of 5". Replacement runs one index at a time, so an argument that itself contains
 * "{1}" is rewritten by the later step. Unmatched placeholders stay as they are, and extra
 * arguments are ignored.
 */
@Composable
fun formatStringResource(resId: Int, vararg args: Any): String {
    val resourceString = stringResource(resId)
    return args.foldIndexed(resourceString) { index, acc, arg ->
        acc.replace("{$index}", arg.toString())
    }
}
/**
 * composed defers the padding into composition for each element that uses this modifier, so
 * items.ListSpace() is evaluated there rather than when the chain is built.
 */
fun Modifier.withItemsModifier(items: List<AppStringResource>): Modifier =
    composed {
        padding(items.ListSpace())
    }
