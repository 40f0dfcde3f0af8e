/*
 * Provides Compose pieces for an air-direction settings flow, plus an extended-warranty screen, a
 * product hero section and two request helpers on a REST client. The top bar chooses a starting
 * tab from the appliance's current air direction and passes that remembered tab state to the tab
 * content. The row and the list read the same AirDirection data. They turn raw items into
 * presentable wrappers and localized labels through a LabelResolver injected with Koin. The route
 * composable loads a warranty view model, logs a screen view, sends emitted messages to a snackbar
 * and renders the view model's state inside a panel.
 */
@file:JvmName("AirDirectionComposables")
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import app.Resource
import app.actions2.ActionViewModel
import app.analytics.AnalyticsEvent
import app.analytics2.AnalyticsScreens
import app.analytics.TrackScreenView as TrackScreenEvent
import app.tracking.setScreenName
import app.api.Keys
import app.capabilities2.WellbeingAc
import cards.CardSurface as CardPadding
import cards.CardStyle
import app.screens2.AirDirectionSettings as SettingsContent
import app.bravilin.BraviLinHero
import app.bravilin.IconBarItem
import app.bravilin.AccountAlertState as RevealState
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.connectivity2.getString
import app.galririx.AirDirection
import app.capabilities2.FlapPosition as AirDirectionAngle
import app.capabilities2.SwingPosition as AirDirectionKind
import app.galririx.AirDirectionPresentable
import app.image.ImageSize
import acs.AcsType as ApplianceModel
import app.screens2.AirDirectionRestClient as HttpClient
import theme.AppTheme
import app.ui11.ImageComposables
import androidx.compose.ui.res.painterResource
import topbar.BackHandlerState
import topbarstyle.DefaultTopBarStyle
import app.screens2.AirDirectionPanels as PanelKt
import topbar.TopBarType
import app.viewmodel.rememberViewState
import warranty.ExtendedWarrantyViewModel2 as ExtendedWarrantyViewModel
import app.warranty.WarrantyStatus
import app.wrapper.ClickAction
import okhttp3.Headers.Companion.toHeaders
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import app.screens2.AirDirectionKit as ComposeKit

@Composable
fun AirDirectionTopBar(wellbeingAc: WellbeingAc, onNavBack: ClickAction){
    // The resolver localizes the panel title and is handed on to AirDirectionTabs for its own
    // labels.
    val localizationServer = koinInject<LabelResolver>()
    // Opens on the tab that matches the current air direction: 0 for angles, 1 for swing kinds
    val selectedTab = remember {
        // remember has no key, so the tab is chosen once, from the direction present at first
        // composition. A later change to wellbeingAc.airDirection does not move it. The else
        // branch also covers a null presentable, which opens tab 0.
        mutableStateOf(
            when (wellbeingAc.airDirection.toPresentable()?.type) {
                is AirDirectionAngle -> 0
                is AirDirectionKind -> 1
                else -> 0
            }
        )
    }
    // The MutableState itself is passed to AirDirectionTabs, not its value. This lets the tabs
    // both read and change the selection, and a change recomposes whatever reads it.
    PanelKt.FullPanel(type= TopBarType.CENTRED,title=ResourceStrings.formatString(localizationServer,"AirDirection_Title"),backHandler= BackHandlerState(6,onNavBack) , style = DefaultTopBarStyle, content={
        AirDirectionTabs(wellbeingAc, localizationServer, selectedTab)
    })
}
@Composable
fun AirDirectionRow(modifier: Modifier,enabled: Boolean, airDirection: AirDirection, onClick: ClickAction) {
    val localizationServer = koinInject<LabelResolver>()
    // A null presentable gives no icon name, so iconId falls back to Resource.string.zero. The
    // description then takes the Mode_Auto text from airDirectionLabel.
    val airDirectionPresentable = airDirection.toPresentable()
    ComposeKit.IconTextContent(modifier = modifier.fillMaxWidth(),title=ResourceStrings.formatString(localizationServer,"AirDirection_Title"),iconId = airDirectionPresentable?.let{ComposeKit.resolveDrawableId(it.iconName)}?: Resource.string.zero,description =airDirectionLabel(airDirection.toPresentable(),localizationServer), onClick = onClick,enabled=enabled)
}
@Composable
fun AirDirectionList(fixedPositions: Boolean, wellbeingAc: WellbeingAc) {
    // Both the view model and the resolver are handed to AirDirectionOptions, which performs the
    // selection.
    val actionViewModel = koinViewModel<ActionViewModel>()
    val localizationServer = koinInject<LabelResolver>()
    val airDirection = wellbeingAc.airDirection
    // Daiane units show swing and fixed positions in a single list
    val items = (if(wellbeingAc.applianceModel == ApplianceModel.Daiane) (airDirection.swingPositionItems + airDirection.fixedPositionItems) else (if(fixedPositions) airDirection.fixedPositionItems else airDirection.swingPositionItems)).map{AirDirectionPresentable(it)}
    SettingsContent.SettingsCardSection(style = CardStyle(CardPadding.Default, null, 6)) {
        // Options in this card show no checkmark on the current choice.
        AirDirectionOptions(items = items, wellbeingAc = wellbeingAc, localizationServer = localizationServer, actionViewModel = actionViewModel, showCheckmark = false)
    }
}

/**
 * An angle becomes its degree count as text, so 45 gives "45", and a null degree count gives an
 * empty string. A swing kind maps to a localized key. A null presentable, or any other type, falls
 * back to the Mode_Auto text.
 */
private fun airDirectionLabel(airDirection: AirDirectionPresentable?, localizationServer: LabelResolver): String {
    return when (val type = airDirection?.type) {
        is AirDirectionAngle -> "${type.degrees() ?: ""}"
        is AirDirectionKind -> localizationServer.getString(
            when(type){
                // This when is an expression with no else, so it must cover every AirDirectionKind
                // value. Adding a kind fails compilation until a key is added here.
                AirDirectionKind.SINGLE -> Keys.text("GalriRix_Swing")
                AirDirectionKind.WIDE-> Keys.text("GalriRix_Wide")
                AirDirectionKind.UP-> Keys.text("GalriRix_Up")
                AirDirectionKind.MIDDLE -> Keys.text("GalriRix_Middle")
                AirDirectionKind.DOWN -> Keys.text("GalriRix_Down")
        })

        else -> ResourceStrings.formatString(localizationServer, "Mode_Auto")
    }
}
/**
 * The pixel size requested from the loader comes from the same 160 dp as the drawn size, so it
 * follows device density. toInt truncates any fraction. The test tag is the same one used by
 * ProductIconImage.
 */
@Composable
fun ApplianceHeroImage(url : String) =
    ComposeKit.ResolvedImage(url=url, description = null, modifier = Modifier.testTag("ApplianceExpandedHeroView appliance image").size(160.dp), mask = Color.Transparent, size = ImageSize(ComposeKit.dpToPx(160).toInt()))

@Composable
fun ExtendedWarrantyDetails(header: String, description: String, footer: String?) {
    Column(modifier = Modifier.fillMaxSize()) {
        // In Compose previews LocalInspectionMode is true, so the banner image is skipped and
        // previews render without resolving it.
        if (!LocalInspectionMode.current) {
            ComposeKit.ResolvedImage(url = "CDI_ExtendedWarranty", description = null, modifier = Modifier.background(AppTheme.colors.surfaceVariant, RectangleShape).fillMaxWidth(), mask = Color.Gray, contentScale = ContentScale.FillWidth, size = ImageSize(ComposeKit.dpToPx(256).toInt()))
        }
        // The header carries heading semantics, so screen readers can jump to it.
        Text(text = header, modifier = Modifier.semantics { heading() }.padding(vertical = AppTheme.spacing.medium).fillMaxWidth().wrapContentHeight(), color = AppTheme.colors.textPrimary, style = AppTheme.typography.titleMedium)
        Spacer(Modifier.height(AppTheme.spacing.extraSmall))
        Text(text = description, modifier = Modifier.fillMaxWidth().wrapContentHeight(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
        // The spacer is added only together with the footer, so a null footer leaves no trailing
        // gap.
        if (footer != null) {
            Spacer(Modifier.height(AppTheme.spacing.medium))
            Text(text = footer, modifier = Modifier.fillMaxWidth().wrapContentHeight(), color = AppTheme.colors.textSecondary, style = AppTheme.typography.bodyMedium)
        }
    }
}

@Composable
fun AirDirectionRoute(title: String, onBack: ClickAction, hostState: SnackbarHostState, viewModel: ExtendedWarrantyViewModel = koinViewModel()) {
    val state by rememberViewState(viewModel)
    // The route title is only the load argument. The bar shows state.title, which comes from the
    // view model.
    OnScreenStartedEffect { viewModel.load(title) }
    val screen = AnalyticsScreens.extendedWarranty
    // The event is built on every recomposition. Its screen name must be set before
    // TrackScreenEvent receives it, or the view is logged without one.
    val event = AnalyticsEvent(6, "screen_view", null)
    event.setScreenName(screen.screenName)
    TrackScreenEvent(event)
    // showSnackbar suspends until the snackbar is dismissed or times out, so messages arriving
    // together are shown one after another through the same hostState.
    CollectEvents(viewModel) { message: String -> hostState.showSnackbar(message) }
    // The loading indicator shows only while status is Loading. The bottom bar and content read
    // the same state snapshot from this composition.
    PanelKt.FullPanel(showBack=true,isLoading = state.status == WarrantyStatus.Loading,type= TopBarType.INLINE,title=state.title,backHandler= BackHandlerState(6,onBack) , snackbarHost = { SnackbarHost(hostState) }, style = DefaultTopBarStyle, bottomBar = {
        ExtendedWarrantyActions(viewModel, state)
    }, content={
        ExtendedWarrantyContent(state)
    })
}

/**
 * Parameters reach BraviLinHero under different names. description becomes its subtitle list,
 * subtitle becomes its text, footnote becomes imageUrl, enabled becomes showHeroImage and onClick
 * becomes the appliance-name visibility callback. A null extras gives no action items.
 */
@Composable
fun ProductInfoSection(
    modifier: Modifier = Modifier,
    onClick: (Boolean) -> Unit = {},
    productName: String,
    headline: String,
    description: List<String>,
    subtitle: String = "",
    footnote: String? = null,
    extras: List<String>?,
    enabled: Boolean = false,
    revealState: RevealState
) {
    val bodyColour = AppTheme.colors.textSecondary
    val titleColour = AppTheme.colors.textPrimary
    // Padding is set on the start, top and bottom only, so content runs to the end edge.
    ConstraintLayout(modifier = modifier.padding(start = AppTheme.spacing.large, top = AppTheme.spacing.small, bottom = AppTheme.spacing.small).fillMaxWidth()) {
        BraviLinHero(modifier = Modifier.fillMaxWidth(), showHeroImage = enabled, onGetSupport = revealState, actions = extras.orEmpty().map { IconBarItem(image = null, text = it) }, onApplianceNameVisibilityChanged = onClick, applianceName = productName, textColor = titleColour, title = headline, subtitle = description, subtitleColor = bodyColour, text = subtitle, imageUrl = footnote)
    }
}

@Composable
fun ProductIconImage(productIconName: String) {
    // A blank name returns early, so nothing is drawn and no drawable lookup is attempted.
    if (productIconName.isBlank()) return
    ImageComposables.Image(painter = painterResource(ComposeKit.resolveDrawableId(productIconName)),contentDescription = null, modifier = Modifier.testTag("ApplianceExpandedHeroView appliance image").size(160.dp))
}

/**
 * Sends a GET with the client's default headers to the URL built from path and parameters.
 * Whatever execute returns is passed back untyped.
 */
fun HttpClient.executeGet(path: String,parameters: Map<String,String?>?): Any? = execute(Request.Builder().headers((defaultHeaders + emptyMap<String, String>()).toHeaders()).url(buildUrl(path, parameters)).get().build())


/**
 * Same as executeGet, but sends the string body as a POST, encoded with HttpClient.mediaType.
 */
fun HttpClient.executePost(path: String, body: String, parameters: Map<String,String?>?): Any? = execute(Request.Builder().headers((defaultHeaders + emptyMap<String, String>()).toHeaders()).url(buildUrl(path, parameters)).post(body.toRequestBody(HttpClient.mediaType)).build())

/** The air direction selector in the compiled form (app.navigation.DispatchAction kind 6). No file gives its content: it shows its title key. */
@Suppress("UNUSED_PARAMETER")
fun AirDirectionSelector(
    modifier: androidx.compose.ui.Modifier,
    flag: Boolean,
    direction: app.galririx.AirDirection,
    onClick: Function0<*>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    showPlaceholderScreen("AirDirectionSelector", null, composer, changed)
}
