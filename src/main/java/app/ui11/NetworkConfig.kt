/*
 * Draws an ingredients bottom sheet and a Wi-Fi setup screen, and keeps the chosen network's
 * credentials inside SetupInfo. IngredientsSheet stacks a drag handle, a title row with a close
 * icon and a rounded list box, and IngredientRows fills that box with one two-column row per
 * ingredient. Each SetupInfo extension returns a new copy, so callers must keep the returned
 * value. findMatchingCredential reads the SSID and password those extensions set and pairs them
 * with a scanned network. WifiScreen sends back presses to a confirmation dialog held in local
 * state, and createAnnotationInstance answers annotation methods through a reflective proxy backed
 * by a map.
 */
package app.ui11

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults as ButtonStyle
import com.google.android.gms.internal.measurement.j1_2
import app.connectivity2.LabelResolver
import app.text.resolveText
import app.appliance24.IngredientViewState
import screen.ScreenState
import setup.SetupInfo
import theme.AppTheme.shapes as AppShapes
import tokens.AppSpacing
import theme.AppTheme
import theme.AppTheme.typography as AppTypography
import app.ui11.WifiAlertDialog as AlertDialog
import app.screens2.VerticalSpacer
import care.scheduler.globalKoin
import app.actions2.ActionViewModel
import viewmodel.ClickAction
import app.ui10.IconView
import setup.WifiListItem as ListItem
import androidx.compose.foundation.rememberScrollState
import java.lang.reflect.Method
import java.lang.reflect.Proxy
import localization.localizedString

@Composable
internal fun IngredientsSheet(
    ingredients: List<IngredientViewState>,
    compact: Boolean,
    onCloseClick: () -> Unit,
) {
    // The close icon's accessibility label comes from the LabelResolver that is fetched from the
    // global Koin container on each composition.
    val resolver = globalKoin.get<LabelResolver>()
    val scrollState = rememberScrollState()
    val listBackground = AppTheme.colors.surfaceVariant
    val listShape = RoundedCornerShape(AppShapes.cornerRadius())
    // The whole sheet scrolls as one column. Its end padding is the large spacing in landscape and
    // the medium spacing otherwise.
    Column(
        modifier = Modifier
            .verticalScrollWith(scrollState)
            .padding(end = if (isLandscape()) AppSpacing.large() else AppSpacing.medium()),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        VerticalSpacer(AppSpacing.sheetTop())
        // Drag handle
        Box(
            Modifier
                .width(AppSpacing.handleWidth())
                .height(AppSpacing.handleHeight())
                .clip(RoundedCornerShape(AppShapes.cornerRadius()))
                .background(AppTheme.colors.outline, RectangleShape)
        )
        VerticalSpacer(AppSpacing.handleBottom())
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppSpacing.contentHorizontal()),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives this box all the width the close icon leaves free, so the title is
            // centred in that space and not across the full row.
            Box(
                modifier = Modifier.weight(1f, fill = true),
                contentAlignment = Alignment.Center,
            ) {
                AppText(
                    text = localizedString("Ingredients_Title"),
                    textStyle = AppTypography.title(),
                    color = AppTheme.colors.primary,
                )
            }
            IconView(
                modifier = Modifier
                    .semantics(mergeDescendants = false) {
                        // Because mergeDescendants is false, the icon keeps its own semantics
                        // node, and screen readers announce the resolver's close label for it.
                        contentDescription = resolver.closeButtonLabel
                    }
                    .clickable { onCloseClick() },
                tint = AppTheme.colors.onSurface,
                painter = painterResource(2131165787),
            )
        }
        VerticalSpacer(AppSpacing.headerBottom())
        // The list is clipped to the rounded shape before its background is painted, so the
        // surface colour fills only the rounded area. The inner padding then insets the rows,
        // which are spaced by listItemSpacing.
        Column(
            modifier = Modifier
                .padding(horizontal = AppSpacing.contentHorizontal())
                .fillMaxWidth()
                .clip(listShape)
                .background(listBackground, RectangleShape)
                .padding(AppSpacing.listPadding()),
            verticalArrangement = Arrangement.spacedBy(AppSpacing.listItemSpacing()),
        ) {
            IngredientRows(ingredients, compact)
        }
        VerticalSpacer(AppSpacing.sheetBottom())
    }
}

@Composable
fun IngredientRows(
    ingredients: List<IngredientViewState>,
    compact: Boolean,
) {
    // The names fit the compact layout only. In compact mode the first column holds the name at
    // 0.75 of the row and the amount at 0.25. Otherwise the first column holds the amount at 0.2
    // and the name takes 0.8.
    val (nameWeight, amountWeight) =
        if (compact) 0.75f to 0.25f else 0.2f to 0.8f
    // The colours follow the column, not the field. The first column is primary-coloured in
    // compact mode and secondary otherwise, so a non-compact row shows its amount in secondary and
    // its name in primary.
    val (nameColor, amountColor) = if (compact) {
        AppTheme.colors.primary to AppTheme.colors.secondary
    } else {
        AppTheme.colors.secondary to AppTheme.colors.primary
    }
    // In compact rows the second column sits at the end and is right-aligned. Otherwise it starts
    // at the top-left, so a long name wraps downward from the top.
    val amountAlignment = if (compact) Alignment.CenterEnd else Alignment.TopStart
    for (ingredient in ingredients) {
        // Picks which text goes in each column. An empty list draws no rows at all.
        val (primary, secondary) = if (compact) {
            ingredient.name to ingredient.amount
        } else {
            ingredient.amount to ingredient.name
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Box(
                modifier = Modifier.weight(nameWeight),
                contentAlignment = Alignment.CenterStart,
            ) {
                AppText(
                    text = primary,
                    textStyle = AppTypography.body(),
                    color = nameColor,
                    textAlign = TextAlign.Start,
                )
            }
            Box(
                modifier = Modifier.weight(amountWeight, fill = true),
                contentAlignment = amountAlignment,
            ) {
                AppText(
                    text = secondary,
                    textStyle = AppTypography.body(),
                    color = amountColor,
                    textAlign = if (compact) TextAlign.End else TextAlign.Start,
                )
            }
        }
    }
}

@Composable
internal fun NetworkList(
    onNetworkSelected: (String) -> Unit,
    modifier: Modifier,
    networkList: List<ListItem>,
) {
    // An empty list draws nothing, not even an empty ButtonBar.
    if (networkList.isNotEmpty()) {
        ButtonBar(
            params = ButtonParams(ButtonStyle.Default),
            modifier = modifier,
        ) {
            // ListItemsLambda receives the callback unchanged, so the caller decides what a
            // selection does.
            ListItemsLambda(items = networkList, onClick = onNetworkSelected)
        }
    }
}

/**
 * Both getters yield null when no network has been selected.
 */
internal val SetupInfo.selectedSsid: String?
    get() = network.selectedNetwork?.ssid

internal val SetupInfo.selectedPassword: String?
    get() = network.selectedNetwork?.password

/**
 * Returns the receiver unchanged unless both the saved SSID and the saved password are non-null.
 * For example, a saved SSID with a null password keeps the current selection.
 */
internal fun SetupInfo.withSavedCredentials(): SetupInfo {
    val network = network
    val saved = network.savedCredentials
    val ssid = saved.ssid ?: return this
    val password = saved.password ?: return this
    return copy(network = network.copy(selectedNetwork = ListItem(ssid, password)))
}

/**
 * Replaces the whole selected entry with a new ListItem built from the SSID alone, so any earlier
 * password is not copied into it.
 */
internal fun SetupInfo.withSsid(ssid: String): SetupInfo =
    copy(network = network.copy(selectedNetwork = ListItem(ssid)))

/**
 * With no selected network the copy stays null, so withSsid must run before withPassword for the
 * password to be kept.
 */
internal fun SetupInfo.withPassword(password: String): SetupInfo =
    copy(network = network.copy(
        selectedNetwork = network.selectedNetwork?.copy(password = password)))

/**
 * Needs both a selected SSID and a password. Returns the first scanned network whose SSID matches
 * exactly, carrying the entered password, or null when the scan has no networks or no match.
 */
internal fun SetupInfo.findMatchingCredential(): ListItem? {
    val ssid = selectedSsid ?: return null
    val password = selectedPassword ?: return null
    return scanResult.networks?.firstOrNull { it.ssid == ssid }
        ?.copy(password = password)
}

/** Builds a proxy implementing the annotation interface, backed by the given member values. */
fun <T : Any> createAnnotationInstance(
    annotationClass: Class<T>,
    values: Map<String, Any>,
    methods: List<Method>,
): T {
    // The sum is computed lazily on the first hashCode call and then reused. Each member adds (127
    // * name hash) xor value hash, so the map's order does not change the result.
    val hashCode = lazy {
        values.entries.sumOf { (name, value) -> (127 * name.hashCode()) xor value.hashCode() }
    }
    val toString = lazy {
        buildString {
            append('@')
            append(annotationClass.canonicalName)
            // Members print in the map's iteration order, for example @pkg.Ann(a=1, b=x).
            values.entries.joinTo(this, separator = ", ", prefix = "(", postfix = ")") { (name, value) ->
                "$name=$value"
            }
        }
    }
    // Every interface call lands in this handler and is routed by method name only, so parameter
    // types are not checked. Any unmatched name returns the map entry for that name, or null if
    // the key is missing.
    val result = Proxy.newProxyInstance(annotationClass.classLoader, arrayOf(annotationClass)) { _, method, args ->
        when (method.name) {
            "annotationType" -> annotationClass
            "toString" -> toString.value
            "hashCode" -> hashCode.value
            "equals" -> {
                // equals takes one argument. A null or a non-instance yields false. Otherwise each
                // listed method is called reflectively on the other object, and its result is
                // compared with the stored value using ==.
                val other = args?.singleOrNull()
                annotationClass.isInstance(other) && methods.all { it.invoke(other) == values[it.name] }
            }
            else -> values[method.name]
        }
    }
    // The proxy implements annotationClass, so this unchecked cast holds.
    @Suppress("UNCHECKED_CAST")
    return result as T
}

@Composable
internal fun WifiScreen(
    screenState: ScreenState,
    viewModel: ActionViewModel,
) {
    val scrollState = rememberScrollState()
    // A single resolver instance is shared by the bottom bar and the content.
    val resolver = LabelResolver()
    // Dialog visibility lives only in this composition and resets to hidden if the screen leaves
    // composition.
    val showDialog = remember { mutableStateOf(false) }
    // The remember is keyed on viewModel, so the same lambda is reused across recompositions and
    // is rebuilt only when the view model changes.
    val onNetworkSelected: (String) -> Unit =
        remember(viewModel) {
            { ssid -> viewModel.onNetworkSelected(ssid) }
        }
    // Back clicks and handled back presses open the dialog instead of leaving the screen. The
    // wrapper does not scroll, and the content receives scrollState.
    j1_2.a(
        isLoading = screenState.isLoading,
        isScrollable = false,
        topBarState = screenState.topBar,
        onBackClick = remember { { showDialog.value = true } },
        handleBackPress = true,
        bottomBar = { WifiScreenActions(resolver, screenState, viewModel) },
        content = { WifiScreenContent(scrollState, resolver, screenState, onNetworkSelected) },
    )
    // All four labels come from screenState, so the dialog's wording is set by whoever builds the
    // state.
    AlertDialog(
        visible = showDialog.value,
        title = resolveText(screenState.dialogTitle),
        text = resolveText(screenState.dialogMessage),
        confirmLabel = resolveText(screenState.dialogConfirmLabel),
        onConfirm = remember { { showDialog.value = false } },
        actionLabel = resolveText(screenState.dialogActionLabel),
        onAction = remember(viewModel) {
            {
                // The dialog is hidden before ClickAction is dispatched, so it is closed whatever
                // the view model does next.
                showDialog.value = false
                viewModel.dispatch(ClickAction())
            }
        },
        onDismiss = remember { { showDialog.value = false } },
    )
}

/**
 * The Wi-Fi setup step as app.dispatch4.ContentDispatcher calls it
 * (`NetworkConfigKt.WifiSetupScreen(WifiScreenState, ActionViewModel, Composer, int)`): a step that
 * carries the Wi-Fi screen's state ([ScreenState]) is drawn as [WifiScreen]; any other draws nothing.
 */
@Composable
fun WifiSetupScreen(state: app.setup.ApplianceSetupScreen, viewModel: ActionViewModel) {
    if (state is ScreenState) {
        WifiScreen(state, viewModel)
    }
}

/**
 * [NetworkList] in the form in which Java calls it (app.feed.nav.ScreenLambda kind 1: the changed
 * flags first, the Composer last).
 */
fun NetworkList(changed: Int, onNetworkSelected: (String) -> Unit, modifier: Modifier, networkList: List<ListItem>, composer: androidx.compose.runtime.Composer) =
    composeInline(composer, changed) { NetworkList(onNetworkSelected, modifier, networkList) }
