package app.screens2

import app.ui11.composeInline
import app.callback2.LoadWarrantyDetailsCoroutine
import app.callback2.WarrantyErrorCoroutine
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import app.ui11.ImageResources
import app.button.ButtonStyle
import app.button.ButtonVariant
import app.ui10.SectionHeader
import components.AppButton as DesignButton

/**
 * Screen pieces that the screens call under this name: the heading over a section ([Text], also
 * as [text]) and the design system's button in its emphasis or subtle variant ([Button]).
 */
object AppButton {
    /** The heading over a section of a screen ([SectionHeader]). */
    @JvmStatic
    @Composable
    fun Text(modifier: Modifier = Modifier, text: String) {
        SectionHeader(modifier = modifier, text = text)
    }

    /** The same section heading under its lower-case name. */
    @JvmStatic
    @Composable
    fun text(modifier: Modifier = Modifier, text: String) {
        SectionHeader(modifier = modifier, text = text)
    }

    /**
     * The design system's button with [text]: filled for [ButtonVariant.EMPHASIS], light for
     * [ButtonVariant.SUBTLE].
     */
    @JvmStatic
    @Composable
    fun Button(
        modifier: Modifier = Modifier,
        text: String,
        variant: ButtonVariant = ButtonVariant.EMPHASIS,
        onClick: () -> Unit,
    ) {
        val style = if (variant == ButtonVariant.SUBTLE) ButtonStyle.SUBTLE else ButtonStyle.EMPHASIS
        DesignButton(modifier = modifier, text = text, style = style, onClick = onClick)
    }

    /**
     * The inside of a button (display.config.DispatchLambda kind 4): the icon that [icon] names (none
     * when it names none), the [title] over the [subtitle] and the [value] (an empty one is not
     * shown), dimmed unless [enabled], with a progress indicator while [isProcessing].
     */
    @JvmStatic
    @Composable
    fun AppButtonContent(
        enabled: Boolean,
        title: String,
        isProcessing: Boolean,
        subtitle: String?,
        icon: String?,
        value: String? = null,
    ) {
        androidx.compose.foundation.layout.Row(
            modifier = Modifier.alpha(if (enabled) 1f else 0.38f),
            verticalAlignment = androidx.compose.ui.Alignment.CenterVertically,
        ) {
            if (!icon.isNullOrEmpty()) {
                androidx.compose.material3.Icon(ImageResources.painter(ImageResources.drawableId(icon)), contentDescription = null)
            }
            androidx.compose.foundation.layout.Column(modifier = Modifier.weight(1f)) {
                androidx.compose.material3.Text(text = title)
                if (!subtitle.isNullOrEmpty()) androidx.compose.material3.Text(text = subtitle)
            }
            if (!value.isNullOrEmpty()) androidx.compose.material3.Text(text = value)
            if (isProcessing) androidx.compose.material3.CircularProgressIndicator()
        }
    }

    /**
     * The warranty details of [applianceId] in the compiled form in which the checkout routes
     * (app.navigation9.CheckoutComposableRoutes, "warrantyDetailsViewRoute") call it. No file
     * describes its layout: the plainest form its caller allows:
     * the warranty of the appliance from the warranties' state ([viewModel] where it is a
     * warranty.WarrantiesViewModel, else Koin's, which loads the warranties of the user's appliances):
     * the appliance's name, its warranty level and purchase date, and a button that opens its
     * extended warranty ([onOpenExtendedWarranty] with the id), labelled as the details' view model names it. Below, the appliance's warranty details
     * from the tree's warranty.WarrantyDetailsViewModel ([viewModel] where it is one, else Koin's), started
     * as the code starts it (app.callback2.LoadWarrantyDetailsCoroutine from the warranties list): the
     * purchase date text, the description and each warranty layer's title, description and expiry; where
     * they fail to load, app.callback2.WarrantyErrorCoroutine shows the code's load error in the snackbar.
     */
    @JvmStatic
    fun render(
        applianceId: String,
        navController: androidx.navigation.NavHostController,
        hostState: androidx.compose.material3.SnackbarHostState,
        viewModel: Any?,
        onOpenExtendedWarranty: Function1<String, *>,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            val warranties = viewModel as? warranty.WarrantiesViewModel ?: org.koin.androidx.compose.koinViewModel<warranty.WarrantiesViewModel>()
            androidx.compose.runtime.LaunchedEffect(warranties) { warranties.load() }
            val state by warranties.uiState.collectAsState()
            val details = viewModel as? warranty.WarrantyDetailsViewModel ?: org.koin.androidx.compose.koinViewModel<warranty.WarrantyDetailsViewModel>()
            androidx.compose.runtime.LaunchedEffect(details, applianceId) {
                LoadWarrantyDetailsCoroutine(details, applianceId, warranty.WarrantyScreenType.WarrantiesList).invoke()
            }
            @Suppress("UNCHECKED_CAST")
            val detailsState by (details.state as kotlinx.coroutines.flow.StateFlow<Any?>).collectAsState()
            // The code's error coroutine reads the state from a MutableState: it shows the load error for a failed load.
            val shown = androidx.compose.runtime.remember { androidx.compose.runtime.mutableStateOf<Any?>(null) }
            val scope = androidx.compose.runtime.rememberCoroutineScope()
            androidx.compose.runtime.LaunchedEffect(detailsState) {
                shown.value = detailsState
                @Suppress("UNCHECKED_CAST")
                (WarrantyErrorCoroutine(details, scope, hostState, details.labelResolver, shown, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
            }
            val detail = (state as? warranty.WarrantiesViewModel.Loaded)?.details
                ?.firstOrNull { (it as? warranty.ApplianceWarranty)?.applianceId == applianceId } as? warranty.ApplianceWarranty
            androidx.compose.foundation.layout.Column(Modifier) {
                Text(text = detail?.label ?: applianceId)
                if (detail != null) {
                    androidx.compose.material3.Text(detail.value)
                    if (detail.purchaseDate.isNotEmpty()) androidx.compose.material3.Text(detail.purchaseDate)
                }
                (detailsState as? warranty.WarrantyDetailsUiState)?.let { loaded ->
                    androidx.compose.material3.Text(loaded.purchaseDateText)
                    androidx.compose.material3.Text(loaded.descriptionText)
                    loaded.items.forEach { layer ->
                        Text(text = layer.title)
                        androidx.compose.material3.Text(layer.description)
                        androidx.compose.material3.Text(layer.expiresLabel)
                    }
                }
                Button(text = details.extendedWarrantyLabel, variant = ButtonVariant.SUBTLE, onClick = { onOpenExtendedWarranty.invoke(applianceId) })
                androidx.compose.material3.SnackbarHost(hostState)
            }
        }
    }

    /**
     * [SelectableEntry] in the compiled form that app.callback2.DelegatingInvoker kind 0 restarts
     * (the arguments, the Composer and the changed flags).
     */
    @JvmStatic
    fun Content(
        modifier: Modifier,
        checked: Boolean,
        title: String,
        subtitle: String?,
        items: ArrayList<*>,
        onClick: () -> Unit,
        info: String?,
        secondaryInfo: String?,
        tertiaryInfo: String?,
        callback: () -> Unit,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        composeInline(composer, changed) {
            SelectableEntry(modifier, checked, title, subtitle, items, onClick, info, secondaryInfo, tertiaryInfo, callback)
        }
    }

    /**
     * The section heading with a text in the compiled form that app.handlers.PollenScreenRenderer calls
     * under this name (the same call as ScheduleScreensBridges.c: only the text is given).
     */
    operator fun invoke(
        modifier: Any?, style: Any?, color: Any?, text: String, textAlign: Any?,
        b1: Boolean, b2: Boolean, b3: Boolean, o1: Any?, o2: Any?,
        composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int,
    ) {
        ScheduleScreensBridges.c(modifier, style, color, text, textAlign, b1, b2, b3, o1, o2, composer, changed, defaults)
    }
}
