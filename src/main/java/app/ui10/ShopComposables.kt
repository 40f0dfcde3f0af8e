/*
 * Builds the shop screen and several stand-alone Compose helpers. ShopScreen reads the session
 * from ActionViewModel and product data from a ProductsViewModel scoped to the hosting activity.
 * It shows an ApplianceSelector on top and, below it, a spinner, an empty state or a ProductsList,
 * chosen from the view model's UI state. Picking a chip sends the appliance id back into the view
 * model through loadAppliance, while tapping a product goes to the caller's onProductSelected. The
 * other functions are independent: a tab-style ItemSelector, favorite buttons, edge padding for
 * list items, a scroll strategy chooser, a parent-elevation walker for a ScrollController, and two
 * entry points that take an explicit Composer.
 */
@file:JvmName("ShopComposables")
package app.ui10

import app.actions2.ActionViewModel
import analytics.Screens
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.view.ViewCompat
import androidx.navigation.NavController
import appbar.ClickAction
import app.ui.topbar.TitleSize
import app.analytics4.ProductListScreen2 as ProductListScreen
import components.withEnabledState
import app.ui11.ImageResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asStateFlow
import app.labels.labelKey
import app.connectivity2.LabelResolver
import localization.localizedString as rememberLabel
import app.connectivity2.resolveLabel
import localization.translate
import navigation.NavigationBackIcon
import org.koin.compose.koinInject
import org.koin.androidx.compose.koinViewModel
import app.ui5.FullPanel
import panel.PanelPadding
import panelstyle.DefaultPanelStyle
import selection.SelectionItem
import selector.ListItems
import selector.SelectionListHolder
import selector.SelectionTypeHolder
import selectors.SelectorSize
import app.appliance2.ApplianceSnippet
import app.appliance2.ProductsViewModel
import app.appliance2.loadAppliance
import app.lifecycle.launchJob
import strategy.GridStrategy
import strategy.LinearStrategy
import strategy.ScrollController
import app.button.ButtonStyle
import theme.AppTheme
import theme.dropShadow
import app.navigation3.collectAsStateFromFlow
import widgets.ButtonDefault
import androidx.compose.material3.CircularProgressIndicator as Spinner
import app.analytics.TrackScreenView
import androidx.compose.ui.res.painterResource as painterFor
import app.widgets.rememberScreenScrollState as rememberVerticalScrollState
import androidx.compose.foundation.verticalScroll as withVerticalScroll

// functions that build composable UI components.

@Composable
fun ApplianceSelector(
    onProductSelected: (String) -> Unit,
    selectedId: String?,
    appliances: List<ApplianceSnippet>
) {
    // Each appliance becomes one chip. Selection is matched on the bare applianceId, so an
    // appliance listed twice with the selected id gets two selected chips.
    val items = appliances.mapIndexed { index, appliance ->
        // the index keeps ids unique when an appliance appears more than once
        val id = "${appliance.applianceId}|$index"
        // With no selection yet, the first appliance in the incoming order is marked selected. For
        // example, selectedId "y" with appliances x and y gives the chips "x|0" (unselected) and
        // "y|1" (selected).
        val isSelected = if (selectedId != null)
            selectedId == appliance.applianceId
        else
            index == 0

        // labelShort and descriptionLong both carry the name, so the chip and its long description
        // read the same.
        SelectionItem(
            id = id,
            labelShort = appliance.name,
            descriptionLong = appliance.name,
            isSelected = isSelected
        )
    }.sortedWith(compareByDescending { it.isSelected })
    // The sort is stable, so selected chips move to the front and the rest keep their order. In
    // the example above the chips end up as "y|1", then "x|0".
    ProductListScreen(
        modifier = Modifier
            .padding(bottom = AppTheme.defaults.spacing.medium())
            .semantics { isTraversalGroup = true },
        selectionItems = items,
        isScrollable = true,
        contentAlignment = Alignment.Start,
        singleSelection = true,
        chipSpacing = AppTheme.defaults.spacing.medium(),
        showChipRow = true,
        onSelectionIndexChanged = { id ->
            onProductSelected(id)
        },
        onClearSelection = {},
    )

}

@Composable
fun LoadingSpinner() {
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        // The test tag lets UI tests wait for the loading state.
        Spinner(modifier = Modifier.testTag("ShopLoadingSpinner"))
    }
}

@Composable
private fun EmptyState(
    emptyStateTitle : String
) {
    // Vertical scrolling keeps the image and title reachable when the screen is shorter than the
    // padded content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .withVerticalScroll(rememberVerticalScrollState())
            .padding(
                start = AppTheme.defaults.spacing.screenPadding(),
                top = AppTheme.defaults.spacing.sectionTop(),
                end = AppTheme.defaults.spacing.screenPadding(),
                bottom = AppTheme.defaults.spacing.sectionBottom()
            )
            .testTag("ShopNoProducts"),
        horizontalAlignment = Alignment.CenterHorizontally
    )
    {
        Image(
            painter = painterFor(ImageResources.resolveDrawableId("no_items")),
            contentDescription = "",
            modifier = Modifier.size(180.dp),
            contentScale = ContentScale.Fit
        )
        // Marking the title as a heading lets screen readers announce it as the section title.
        Text(
            text = emptyStateTitle,
            modifier = Modifier
                .semantics { heading() }
                .wrapContentSize()
                .padding(top = AppTheme.defaults.spacing.medium()),
            color = AppTheme.colors.textPrimary(),
            textAlign = TextAlign.Center,
            style = AppTheme.defaults.typography.title()
        )
    }
}

@Composable
fun ProductsList(list: ArrayList<ApplianceSnippet>?, onProductSelected: (String) -> Unit) {
    // Items are spaced by the theme's small spacing. Each row is only the product name as plain
    // text.
    LazyColumn(
        modifier = Modifier.fillMaxSize().testTag("ShopProductsList"),
        verticalArrangement = Arrangement.spacedBy(AppTheme.defaults.spacing.small())
    ) {
        // A null list renders an empty column instead of failing. A click passes the product's
        // applianceId, not its name.
        items(list.orEmpty()) { product ->
            Text(
                text = product.name,
                modifier = Modifier.clickable { onProductSelected(product.applianceId) }
            )
        }
    }
}

@Composable
fun ShopScreen(
    navController: NavController,
    hostState: SnackbarHostState,
    labelResolver: LabelResolver = koinInject(),
    actionViewModel: ActionViewModel = koinViewModel(),
    onProductSelected: (String) -> Unit,
    onShoppingCartTap: () -> Unit
) {
    // The session state is collected with the Unconfined dispatcher as its context. The cart's
    // hasItems flag then drives isTablet.
    val accountState by actionViewModel.session.state.asStateFlow().collectAsState(Dispatchers.Unconfined)
    val isTablet = accountState.cart.hasItems

    // The cast throws if the composition's context is not a ComponentActivity. Using the activity
    // as store owner shares one ProductsViewModel with every screen in that activity.
    val viewModelStoreOwner = LocalContext.current as ComponentActivity
    val productsViewModel = koinViewModel<ProductsViewModel>(viewModelStoreOwner = viewModelStoreOwner)
    val state by productsViewModel.currentApplianceId.collectAsState()
    // uiState decides which branch is shown below the selector. The state above,
    // currentApplianceId, only preselects a chip.
    val uiState by productsViewModel.collectAsStateFromFlow()
    // A value that is not a List yields no chips, and elements of any other type are dropped.
    val appliances = (productsViewModel.selectedStateFlow.collectAsState().value as? List<*>).orEmpty().filterIsInstance<ApplianceSnippet>()
    // The product list is derived from uiState only when it is ProductsContent. Each
    // ProductDetails is rebuilt as an ApplianceSnippet from its name and code.
    val applianceList = ((uiState as? app.appliance2.ProductsContent)?.products).orEmpty().filterIsInstance<app.pricing.ProductDetails>().map { ApplianceSnippet(it.name, it.code) }

    TrackScreenView(Screens.shop.event)

    val titleLabel = labelResolver.resolveLabel("MyShop_Label")

    // The bar icon resource is chosen by isTablet, which comes from whether the account's cart has
    // items.
    val cartIconResId = if (isTablet) 2131166691 else 2131166689
    val cartLabel = rememberLabel("ShoppingCart_Label")
    val horizontalPadding = AppTheme.defaults.spacing.medium()

    FullPanel(
        isScrollable = false,
        centerTitle = false,
        titleSize = TitleSize.LARGE,
        title = titleLabel,
        barNavAction = ClickAction(cartIconResId, { onShoppingCartTap() }, "ShopShoppingCartIcon", cartLabel, 2),
        navigationIcon = { NavigationBackIcon(navController, accountState) },
        snackbarHost = { SnackbarHost(hostState) },
        barStyle = DefaultPanelStyle,
        contentPadding = PanelPadding(PaddingValues(start = horizontalPadding, top = 0.dp, end = horizontalPadding, bottom = 0.dp)),
        content = {
          // The appliance selector stands above the products, the empty state and the spinner alike.
          Column {
            ApplianceSelector(
                onProductSelected = { id -> productsViewModel.launchJob { productsViewModel.loadAppliance(id.substringBefore('|')) } },
                selectedId = state as? String,
                appliances = appliances
            )
            // Order matters here. A loading state shows the spinner even while the product list is
            // empty, and only a non-loading empty list shows the empty state.
            when {
                uiState === app.appliance2.ProductsLoadingState -> LoadingSpinner()
                applianceList.isEmpty() -> EmptyState(emptyStateTitle = labelResolver.resolveLabel("NoProducts_Label"))
                else -> {
                    Column {
                        ProductsList(
                            list = ArrayList(applianceList),
                            onProductSelected = onProductSelected
                        )
                    }

                }
            }
          }
        }
    )

}

@Composable
private fun ShadowedContainer(modifier: Modifier, index : Int, items: List<*>, elevation : Dp) {
	// The shadow is drawn before clipping, so it falls outside the rounded shape instead of being
	// cut off by it.
	val shadow = AppTheme.LocalShadows.current.card()
	val shape = RoundedCornerShape(AppTheme.defaults.shapes.card())
	Column(
		modifier = itemPadding(modifier.fillMaxSize(), index, items, elevation)
			.dropShadow(shadow, shape)
			.clip(RoundedCornerShape(AppTheme.defaults.shapes.card()))
			.background(AppTheme.colors.surface()),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
	}
}

@Composable
fun ItemSelector(
	modifier: Modifier = Modifier,
	enabled: Boolean = false,
	selectedEnabled: Boolean = false,
	height : SelectorSize = SelectorSize.LARGE,
	items: ListItems,
	selectedId: String?,
	onItemSelection: (String) -> Unit
) {
	// Both holder kinds expose their entries the same way, and the when covers both of them.
	val list = when (items) {
		is SelectionTypeHolder -> items.items
		is SelectionListHolder -> items.items
	}
	// An empty list still emits a zero-size Spacer, so callers always get one layout node.
	if (list.isEmpty()) {
		Spacer(modifier = Modifier.size(0.dp))
		return
	}

	// Determine current selection id (falls back to the first item)
	val currentSelectionId = if (selectedId != null && list.any { it.id == selectedId }) selectedId else list.first().id
	// The remembered value is set only on first composition, so it keeps the user's last tap
	// across recompositions.
	val selectedIndex = remember { mutableStateOf(currentSelectionId) }
	if (selectedEnabled) {
		// When the caller's selectedId changes, the local choice is reset to the validated id. A
		// new id that is missing from the list resets it to the first item.
		LaunchedEffect(selectedId) {
			selectedIndex.value = currentSelectionId
		}
	}
	// Without selectedEnabled the tabs simply mirror selectedId, and a tap only reports the id
	// upward.
	val currentId = if (selectedEnabled) selectedIndex.value else currentSelectionId

	val thinkling = when (height) {
		SelectorSize.SMALL -> AppTheme.defaults.spacing.selectorHeightSmall()
		SelectorSize.LARGE -> AppTheme.defaults.spacing.selectorHeightLarge()
	}
	val innerPadding = AppTheme.defaults.spacing.small()
	// Each chip is the selector height minus padding on both sides. For example, 48dp with 4dp
	// padding gives 40dp chips.
	val chipHeight = thinkling - innerPadding * 2
	// This is -1 when a locally chosen id is no longer in the list. The indicator below checks for
	// that and draws nothing.
	val currentIndex = list.indexOfFirst { it.id == currentId }

	TabRow(
		selectedTabIndex = currentIndex,
		modifier = modifier
			.fillMaxWidth()
			.heightIn(min = thinkling)
			.clip(RoundedCornerShape(AppTheme.defaults.shapes.selector()))
			.withEnabledState(enabled)
			.background(AppTheme.colors.selectorBackground()),
		containerColor = Color.Transparent,
		indicator = { tabPositions ->
			if (currentIndex in list.indices) {
				TabRowDefaults.SecondaryIndicator(
					modifier = with(TabRowDefaults) { Modifier.tabIndicatorOffset(tabPositions[currentIndex]) }
						.padding(innerPadding)
				)
			}
		},
		divider = {},
	) {
		// The tap updates local state before reporting, so the indicator moves at once when
		// selectedEnabled is set.
		list.forEach { item ->
			Tab(
				selected = item.id == currentId,
				onClick = {
					if (selectedEnabled) selectedIndex.value = item.id
					onItemSelection(item.id)
				},
				modifier = Modifier.padding(innerPadding).height(chipHeight),
				enabled = enabled,
			) {
				Text(item.label)
			}
		}
	}
}

@Composable
fun FavoriteButtons(onDeleteClick: () -> Unit, onSaveClick: () -> Unit, enabled : Boolean, visibility: Boolean, shopEnabled : Boolean) {
	// The label resolver comes from Koin at composition, not from a parameter.
	val resolver = koinInject<LabelResolver>()
	Row(
		modifier = Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.spacedBy(AppTheme.defaults.spacing.buttonSpacing())
	) {
		// Delete is enabled only while shopEnabled is false.
		ButtonDefault(
			modifier = Modifier.weight(1f).testTag("UpdateFavoriteButtonsView delete Favorite button"),
			label = resolver.resolveLabel("Delete_Button"),
			style = ButtonStyle.SUBTLE,
			enabled = !shopEnabled,
			onClick = { onDeleteClick() },
		)
		// Save uses enabled for its elevation, and is enabled only while visibility is false.
		ButtonDefault(
			modifier = Modifier.weight(1f).testTag("UpdateFavoriteButtonsView Save Favorite button"),
			label = translate(labelKey("Save_Button")),
			style = ButtonStyle.EMPHASIS,
			elevation = enabled,
			enabled = !visibility,
			onClick = { onSaveClick() },
		)
	}
}

/**
 * With three items, index 0 gets start padding, index 2 gets end padding, and index 1 is left
 * unchanged. A single item gets both sides.
 */
private fun itemPadding(modifier: Modifier, index : Int, items: List<*>, spacing : Dp) : Modifier {
	val itemPadding = when {
		items.singleOrNull() != null -> modifier.padding(horizontal = spacing)
		index == 0 -> modifier.padding(start = spacing)
		index == items.lastIndex -> modifier.padding(end = spacing)
		else -> modifier
	}
	return itemPadding
 }

 fun createStrategy(index: Int) : ScrollStrategy {
	// Index 1 selects the grid strategy, and every other index, negatives included, falls back to
	// linear.
	val scrollStrategy = when (index) {
		0 -> LinearStrategy()
		1 -> GridStrategy()
		else -> LinearStrategy()
	}
	return scrollStrategy
}

// Sums the elevation of all parent views and hands it to the controller when its overlay is enabled
fun updateParentOffset(parentView: View, controller: ScrollController)
{
	val overlay = controller.state.overlay
	val followTouch = (overlay != null && overlay.enabled)
	// The walk is skipped when there is no overlay or the overlay is disabled, so parentOffset
	// keeps its last value.
	if (!followTouch) return
	var parent = parentView.parent
	var offset = 0f
	// The loop stops at the first parent that is not a View, which is the top of the view
	// hierarchy.
	while (parent is View) {
		offset += ViewCompat.getElevation(parent)
		parent = parent.parent
	}
	val state = controller.state
	// The controller is invalidated only when the summed elevation differs from the stored one, so
	// repeated calls with an unchanged hierarchy cost nothing.
	if (state.parentOffset != offset)
	{
		state.parentOffset = offset
		controller.invalidateOffset()
	}
}

/**
 * [ShopScreen] in the compiled form in which the checkout routes (app.navigation9.
 * CheckoutComposableRoutes, "productsListViewRoute") call it: null stands for the default.
 */
fun render(
    navController: NavController,
    hostState: SnackbarHostState,
    labelResolver: LabelResolver?,
    actionViewModel: ActionViewModel?,
    onProductSelected: Function1<String, *>,
    onShoppingCartTap: Function0<*>,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    // Null resolver or view model arguments are replaced by Koin lookups inside the composition.
    // The callback wrappers discard whatever the passed functions return.
    app.ui11.composeInline(composer, changed) {
        ShopScreen(
            navController = navController,
            hostState = hostState,
            labelResolver = labelResolver ?: koinInject(),
            actionViewModel = actionViewModel ?: koinViewModel(),
            onProductSelected = { onProductSelected.invoke(it) },
            onShoppingCartTap = { onShoppingCartTap.invoke() },
        )
    }
}

/**
 * The shop's sample screen in the compiled form (app.feedback3.ComposeRouter kind 4): no file
 * gives its content, so it is the plainest destination under its own name.
 */
fun ShopContent(changed: Int, composer: androidx.compose.runtime.Composer) {
    // The destination carries only its name and a null second argument, so it shows no shop data.
    app.navigation9.composeInto(composer, changed) { app.navigation9.PlainDestination("ShopContent", null) }
}
