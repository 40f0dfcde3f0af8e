package app.screens2

import app.ui5.FullPanel as Ui5FullPanel
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.Image
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.care.actions.CareViewModel
import app.connectivity2.LabelResolver
import app.display.mode.LowPowerMode
import app.display.mode.PowerModeSetting
import app.internal.MelroZaModel
import app.ui5.DefaultInsets
import app.ui5.InsetsProvider
import cards.EmptyCardParams
import care.SolroNixViewState
import checkout.ItemModel
import components.EmptyCardButton
import sn.BaseSingleton
import topbar.BackHandlerState
import topbar.TopBarType

/** The user tapped "contact us" on an empty user-guide card. */
object ContactUsClicked : BaseSingleton()

/** The user tapped the inline action of a user-guide item. */
object InlineActionClicked : BaseSingleton()

/** Sends [ContactUsClicked] to the care screens. */
fun CareViewModel.onContactUsClick() = emitEvent(ContactUsClicked)

/** Sends [InlineActionClicked] to the care screens. */
fun CareViewModel.onInlineActionClick() = emitEvent(InlineActionClicked)

/** The user-guide item of this appliance: titled by the appliance's name, with no action. */
fun MelroZaModel.getDisplayInfo(): ItemModel? = ItemModel(getApplianceName())

/**
 * Reports to [onChange] whether the care state is loading the remote-control instructions (the
 * interstitial flow), with the state itself, each time the state changes.
 */
@Composable
fun UserGuideTitleObserver(viewModel: CareViewModel, onChange: (Boolean, Any?) -> Unit) {
    LaunchedEffect(viewModel) {
        viewModel.getUiState().collect { state ->
            onChange((state as? SolroNixViewState)?.loadingQualeRo == true, state)
        }
    }
}

/** The user guide's body: the [item]'s label in a column that scrolls with [scrollState]. */
@Composable
fun UserGuideContent(
    scrollState: ScrollState,
    item: ItemModel,
    fromInterstitial: MutableState<Boolean>,
    viewModel: CareViewModel,
    strings: LabelResolver,
    onAction: Function1<Any?, Unit>,
    navController: NavController,
) {
    Column(
        modifier = Modifier.fillMaxWidth().verticalScroll(scrollState).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(text = item.label, style = MaterialTheme.typography.bodyLarge)
    }
}

/** An empty-state card drawn from [params]: icon, title, description and its button. */
@Composable
fun EmptyCard(modifier: Modifier = Modifier, params: EmptyCardParams) {
    Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        params.icon?.let { Image(painter = painterResource(it), contentDescription = null) }
        Text(text = params.title, style = MaterialTheme.typography.titleMedium)
        Text(text = params.description, style = MaterialTheme.typography.bodyMedium)
        val label = params.buttonLabel
        val onClick = params.onButtonClick
        if (label != null && onClick != null) {
            EmptyCardButton(text = label, onClick = onClick)
        }
    }
}

/**
 * A full panel with a back action ([navigationAction], which also takes the system back) and a
 * close action ([onClose]), drawn on [background] (or on [style] where that is a power mode);
 * [scrollable] lets the body scroll.
 */
@Composable
fun FullPanel(
    scrollable: Boolean = true,
    topBarType: TopBarType? = TopBarType.INLINE,
    title: String? = null,
    navigationAction: BackHandlerState? = null,
    onClose: (() -> Unit)? = null,
    insets: InsetsProvider = DefaultInsets.INSTANCE,
    background: PowerModeSetting = LowPowerMode.INSTANCE,
    style: Any? = null,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit,
) {
    Ui5FullPanel(
        isScrollable = scrollable,
        topBarType = topBarType ?: TopBarType.INLINE,
        title = title,
        backHandlerState = navigationAction,
        onClose = onClose,
        powerMode = style as? PowerModeSetting ?: background,
        insets = insets,
        bottomBar = bottomBar,
        content = content,
    )
}
