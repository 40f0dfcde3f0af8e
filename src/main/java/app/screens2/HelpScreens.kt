/*
 * Compose screens that show a user guide for one item, with a top bar, optional bottom action
 * buttons and an empty-state card, plus a helper that builds a type substitution between two class
 * descriptors. showUserGuideScreen reads store state from the CareViewModel and the current
 * navigation route. It then shows either a bar-only panel while loading after arriving from the
 * interstitial route, or a full panel with the guide content. Bottom buttons go through
 * showItemActions, which picks an inline or link button from the item's action type. Back and
 * close handlers pop the NavController and report to onBack with the FavoriteEditViewModel.
 */
@file:JvmName("HelpScreens")
package app.screens2

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.api.Keys
import app.internal.MelroZaModel
import app.button.ButtonStyle
import cards.EmptyCardParams
import app.care.actions.CareViewModel
import checkout.InlineAction
import checkout.ItemModel
import checkout.LinkAction
import app.di.lambdas.EmptyCard
import components.EmptyCardButton
import components.rememberUserGuideScrollState
import app.reader.FavoriteEditViewModel
import app.ui5.NoInsets.INSTANCE as NoInsets
import app.text.StringComposables
import org.koin.compose.koinInject
import app.ui5.FullPanel
import app.display.mode.HighPowerMode.INSTANCE as HighPowerMode
import store.collectAsStateWithLifecycleFromStore
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import theme.AppTheme as Dimens
import topbar.BackHandlerState as TopBarNavigation
import topbar.TopBarType
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructorSubstitution
import kotlin.reflect.jvm.internal.impl.types.typeUtil.TypeUtilsKt

@Composable
fun showUserGuideScreen(
    viewModel: CareViewModel,
    navController: NavController,
    resources: MelroZaModel,
    item: ItemModel? = null,
    onBack: Function1<Any?, Unit> = {},
    onAction: Function1<Any?, Unit>,
    favoriteViewModel: FavoriteEditViewModel,
    showInlineBar: Boolean = true
) {
    val state by collectAsStateWithLifecycleFromStore(viewModel)
    // Holds the flag reported by UserGuideTitleObserver; it decides both whether a title is shown
    // and whether the bottom bar is hidden, and remember keeps it across recompositions.
    val fromInterstitial = remember { mutableStateOf(false) }
    val currentRoute = navController.currentDestination?.route
    // A missing destination gives a null route, which never equals the string, so that case counts
    // as not from the interstitial.
    val isFromInterstitial = currentRoute == "ToInterstitialSteps"
    if (isFromInterstitial) {
        // Keyed on Unit, this runs once each time the branch enters composition; if the route
        // stops matching and later matches again, it runs again.
        LaunchedEffect(Unit) {
            viewModel.onOpenedFromInterstitial()
        }
    }
    UserGuideTitleObserver(viewModel) { showTitle, _ -> fromInterstitial.value = showTitle }
    val scrollState = rememberUserGuideScrollState()
    val strings = koinInject<LabelResolver>()
    // While loading after arriving from the interstitial, the guide content is not composed at
    // all, only a panel with a back control.
    if (state.loadingQualeRo && isFromInterstitial) {
        showTopNavBar(navController, onBack, favoriteViewModel)
    } else {
        // An explicitly passed item wins; otherwise the display info from resources is used.
        val selectedItem = item ?: resources.getDisplayInfo()
        // Keyed on resources, so the check reruns when that object changes; with no item the
        // screen pops itself and the branch below renders nothing meanwhile.
        LaunchedEffect(resources) {
            if (selectedItem == null) navController.popBackStack()
        }
        if (selectedItem != null) {
            val title = if (fromInterstitial.value) {
                StringComposables.localizedString(strings, "MenuItem_UserGuide")
            } else null
            val topBarState = TopBarNavigation(
                onClick = remember(onBack, favoriteViewModel, navController) {
                    { navController.popBackStack(); onBack(favoriteViewModel) }
                },
                contentDescription = "TopNavBar back button"
            )
            // For example, an InlineAction item reached normally gets a button bar, but the same
            // item after the observer reports true gets none and the panel receives null.
            val inlineBarContent: (@Composable () -> Unit)? =
                if ((selectedItem.action is InlineAction || selectedItem.action is LinkAction) && !fromInterstitial.value) {
                    { showItemActions(selectedItem, viewModel, onAction) }
                } else null
            // Same steps as the top bar's back click: pop the back stack first, then notify
            // onBack.
            val onCloseAction: () -> Unit = remember(onBack, favoriteViewModel, navController) {
                { navController.popBackStack(); onBack(favoriteViewModel) }
            }
            FullPanel(
                scrollable = false,
                topBarType = if (showInlineBar) TopBarType.INLINE else null,
                title = title,
                navigationAction = topBarState,
                onClose = onCloseAction,
                insets = NoInsets,
                background = HighPowerMode,
                bottomBar = inlineBarContent,
                content = { UserGuideContent(scrollState, selectedItem, fromInterstitial, viewModel, strings, onAction, navController) }
            )
        }
    }
}

/**
 * Shows an empty-state card whose title comes from the LabelResolver while the description and
 * button label come from ResourceStrings keys; the button forwards to onContactUsClick.
 */
@Composable
fun showNoUserManual(viewModel: CareViewModel) {
    val languageService = koinInject<LabelResolver>()
    EmptyCard(
        modifier = Modifier.padding(
            start = Dimens.spacing.medium,
            top = Dimens.spacing.medium,
            end = Dimens.spacing.medium
        ),
        params = EmptyCardParams(
            title = StringComposables.localizedString(languageService, "NoUserManual_Title"),
            description = ResourceStrings.getString2(Keys.keyOf("NoUserManual_CheckFAQ")),
            buttonLabel = ResourceStrings.getString2(Keys.keyOf("Button_ContactUs")),
            icon = 2131166229,
            onButtonClick = remember(viewModel) { { viewModel.onContactUsClick() } }
        )
    )
}

@Composable
fun showItemActions(item: ItemModel, viewModel: CareViewModel, onAction: Function1<Any?, Unit>) {
    // Both checks run independently, so each action type yields its own button and any other type
    // yields nothing.
    when (item.action) {
        is InlineAction -> showInlineAction(item, viewModel)
    }
    if (item.action is LinkAction) {
        showLinkAction(item, onAction)
    }
}

@Composable
fun showTopNavBar(navController: NavController, onBack: Function1<Any?, Unit>, favoriteViewModel: FavoriteEditViewModel) {
    val onBackAction: () -> Unit = remember(navController, onBack, favoriteViewModel) {
        { navController.popBackStack(); onBack(favoriteViewModel) }
    }
    val topBarState = TopBarNavigation(onClick = onBackAction)
    // Unlike the back action, closing does not pop the back stack; it only calls onBack.
    val onCloseAction: () -> Unit = remember(favoriteViewModel, onBack) {
        { onBack(favoriteViewModel) }
    }
    // Empty content leaves just the panel frame with its navigation controls.
    FullPanel(navigationAction = topBarState, onClose = onCloseAction, content = {})
}

@Composable
fun showInlineAction(item: ItemModel, viewModel: CareViewModel) {
    val onClickAction: () -> Unit = remember(viewModel) { { viewModel.onInlineActionClick() } }
    EmptyCardButton(text = item.label, style = ButtonStyle.EMPHASIS, onClick = onClickAction)
}

@Composable
fun showLinkAction(item: ItemModel, onAction: Function1<Any?, Unit>) {
    // Keyed on item as well, so a new item's action is sent rather than a stale one.
    val onClickAction: () -> Unit = remember(onAction, item) { { onAction(item.action) } }
    EmptyCardButton(text = item.label, style = ButtonStyle.EMPHASIS, onClick = onClickAction)
}

/**
 * Maps each declared type parameter of from, in order, to the default type of the parameter at the
 * same position in to; zip stops at the shorter list, so with from<A, B> and to<X> the map is A to
 * X and B is left unsubstituted.
 */
fun createTypeSubstitution(from: ClassDescriptor, to: ClassDescriptor): TypeConstructorSubstitution {
    val fromParams = from.declaredTypeParameters.size
    val toParams = to.declaredTypeParameters.size
    val substitutionMap = from.declaredTypeParameters.map { it.typeConstructor }
        .zip(to.declaredTypeParameters.map { TypeUtilsKt.asTypeProjection(it.defaultType) })
        .toMap()
    return TypeConstructorSubstitution.createByConstructorsMap(substitutionMap)
}

