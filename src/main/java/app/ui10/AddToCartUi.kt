/*
 * Provides a Compose quantity stepper with an add-to-cart button, predicates that decide whether
 * an oven cavity is blocked or qualifies for EU-only actions, and a bridge from LiveData to
 * Compose State. The stepper keeps its quantity in saveable state and reports changes to the
 * caller only through the callbacks. The cavity predicates chain short-circuit checks over
 * appliance and cavity getters, and the suspend variants also pull services from the Koin global
 * container. The JvmName annotation makes Java callers see these top-level functions on a class
 * named AddToCartUi.
 */
@file:JvmName("AddToCartUi")
package app.ui10

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.compose.LocalLifecycleOwner
import appliance.AccessoryState
import appliance.oven.Appliance
import appliance.oven.CavityPosition
import appliance.oven.CookingCategory as ModeCategory
import appliance.oven.CavityUnknownKind as OvenMode
import appliance.oven.OvenFamily as ProductLine
import appliance.oven.LockState as RemoteStartState
import billing.BillingService
import java.util.Objects
import kotlinx.coroutines.launch
import app.connectivity2.LabelResolver
import org.koin.compose.koinInject
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import app.continuation4.ItemPredicateSecond
import app.continuation4.ItemPredicateThird
import app.product.ProductPurchaseDetails
import app.product.StockLevelStatus
import region.Region
import app.appliance18.CavityResolver
import summary.OvenCavitySafety
import app.button.ButtonStyle
import app.button.ButtonSize as MenuOptionKindB
import theme.AppTheme
import util.isActive
import validation.FieldError
import widgets.Button

/**
 * Add to cart button section for [ProductDetailsScreen].
 * @param onPurchasableStatusChange Callback which returns whether or not a user can add to cart base on selected product quantity.
 */
@Composable
fun AddToCartButtons(
    modifier: Modifier = Modifier,
    isPurchasableItem: Boolean,
    eu5StockInventoryEnabled: Boolean,
    productPurchaseDetails: ProductPurchaseDetails,
    onPurchasableStatusChange: (Boolean) -> Unit,
    onAddToCartClicked: (quantity: Int) -> Unit,
) {
    val scope = rememberCoroutineScope()
    val labelResolver: LabelResolver = koinInject()
    val view = LocalView.current

    val addToCartLabel = labelResolver.getLabel("AddToCart_AppCheckoutButton")
    // The label is remembered without a key, so later changes to the resolver's text do not
    // replace it; only the click handler below reassigns it.
    var buttonLabel by remember { mutableStateOf(addToCartLabel) }

    // Both the feature flag and the stock status must allow purchase; with the flag off, the
    // quantity starts at zero even for stocked products.
    val isInStock = eu5StockInventoryEnabled &&
            productPurchaseDetails.stockLevelStatus != StockLevelStatus.OutOfStock

    // Starts at one item when the product can be bought, otherwise at zero.
    var quantity by rememberSaveable { mutableIntStateOf(if (isInStock) 1 else 0) }

    Row(
        modifier = modifier
            .fillMaxWidth(1F)
            .wrapContentHeight()
    ) {
        // Merging descendant semantics lets accessibility services read the minus button, count
        // and plus button as one node. The minus button is disabled at a quantity of 1 and the
        // plus button at the stock level, so with a stockLevel of 3 the count goes 1, 2, 3 and
        // plus then turns off.
        Row(
            modifier = Modifier
                .height(AppTheme.spacing.controlHeight)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Quantity decrease button.
            Button(
                modifier = Modifier
                    .semantics {}
                    .testTag("ProductDetailsQuantityMinus"),
                iconId = 2131166439,
                style = ButtonStyle.SUBTLE,
                kind = MenuOptionKindB.LARGE,
                disabled = !productPurchaseDetails.isAvailable || quantity == 1,
                onClick = {
                    quantity--
                    onPurchasableStatusChange(true)
                    view.announceForAccessibility(labelResolver.quantityDescription(quantity))
                },
            )

            // Quantity number label.
            Box(
                modifier = Modifier
                    .semantics { contentDescription = labelResolver.quantityDescription(quantity) }
                    .wrapContentWidth()
                    .wrapContentHeight()
                    .height(AppTheme.spacing.controlHeight)
                    .padding(horizontal = AppTheme.spacing.quantityHorizontalPadding),
                contentAlignment = Alignment.Center,
            ) {
                // Because quantity is backed by mutableIntStateOf, every click that changes it
                // recomposes this text.
                Text(
                    text = quantity.toString(),
                    color = AppTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.quantity,
                )
            }

            // Quantity increase button.
            Button(
                modifier = Modifier
                    .semantics {}
                    .testTag("ProductDetailsQuantityPlus"),
                iconId = 2131166551,
                style = ButtonStyle.SUBTLE,
                kind = MenuOptionKindB.LARGE,
                disabled = !productPurchaseDetails.isAvailable || quantity == productPurchaseDetails.stockLevel,
                onClick = {
                    quantity++
                    onPurchasableStatusChange(quantity <= productPurchaseDetails.stockLevel)
                    view.announceForAccessibility(labelResolver.quantityDescription(quantity))
                },
            )
        }

        // The current quantity is handed to the caller on click. The button is disabled when the
        // product is unavailable, when stockLevel is negative, or when the inventory flag is off,
        // and its loading indicator follows isPurchasableItem.
        Button(
            modifier = Modifier
                .padding(start = AppTheme.spacing.buttonStartPadding)
                .testTag("ProductDetailsAddToCartButton"),
            label = buttonLabel,
            style = ButtonStyle.EMPHASIS,
            loading = isPurchasableItem,
            disabled = !productPurchaseDetails.isAvailable || productPurchaseDetails.stockLevel < 0 ||
                    !eu5StockInventoryEnabled,
            onClick = {
                onAddToCartClicked.invoke(quantity)
                scope.launch { buttonLabel = addToCartLabel }
            },
        )
    }
}


/**
 * Returns true as soon as one FieldError matches this list through containsError; an empty
 * errorList gives false.
 */
fun List<String>.containsAnyError(
    errorList: List<FieldError>
): Boolean = errorList.any { this.containsError(it) }


/**
 * The cavity is blocked if any single condition holds; the checks run left to right and stop at
 * the first true one.
 */
fun Appliance.isCavityBlocked(cavityPosition: CavityPosition): Boolean {
    val cavity = cavityFor(cavityPosition)
    return cavity.isBusy()
            || isOvenCapable(this)
            || cavity.hasError()
            || cavity.isDisabled()
            || cavity.isUnavailable()
            || !this.isAvailableIn(currentRegion())
            || isLocked()
}

fun Appliance.isCavityEnabledForEu(cavityPosition: CavityPosition): Boolean {
    val cavity = this.cavityFor(cavityPosition)
    // Each branch returns false at the first failing appliance-level check, so the cavity's own
    // mode and fan checks run only when every earlier gate passes.
    return if (this.remoteStartState() != RemoteStartState.ENABLED) {
        false
    } else if (isOvenCapable(this)) {
        false
    } else if (this.remoteStartState() == RemoteStartState.NOT_SAFETY_RELEVANT_ENABLED) {
        false
    } else if (!this.isAvailableIn(Region.EU)) {
        false
    } else if (isLocked()) {
        false
    } else if (cavity.isDisabled()) {
        false
    } else {
        // A missing cavity info or type code is turned into an empty string before the product
        // line lookup.
        val isSupex = (ProductLine.fromCode(cavity.info?.typeCode ?: "") == ProductLine.SUPEX)

        val mode = cavity.workingMode
        // A known working mode always counts as a supported fan status; for an UNKNOWN mode, only
        // a SUPEX cavity that reports fan support passes, so UNKNOWN on any other line yields
        // false.
        val isSupportedFanStatus = if (mode != OvenMode.UNKNOWN)
            true

        else if (isSupex) cavity.isFanSupported() else false

        // Microwave and cleaning categories and the stone-baked pizza mode are rejected even when
        // the fan check passes.
        isSupportedFanStatus && !cavity.hasError() &&
                mode.category() != ModeCategory.MICROWAVE &&
                mode.category() != ModeCategory.CLEANING &&
                mode != OvenMode.STONE_BAKED_PIZZA
    }
}

suspend fun checkCavityEligibility(
    appliance: Appliance, cavityPosition: CavityPosition
): Boolean {
    val cavity = appliance.cavityFor(cavityPosition)
    // The billing service is resolved with the appliance as a parameter, and the protection
    // service below with both the appliance and the cavity, so each call gets instances bound to
    // this cavity.
    val billingService: BillingService =
        GlobalContext.get().get(parameters = { parametersOf(appliance) })
    val cavityProtectionService: OvenCavitySafety =
        GlobalContext.get().get(parameters = { parametersOf(appliance, cavity) })
    val leanOnFilters: ItemPredicateSecond = GlobalContext.get().get()
    with(cavity) {
        // The billing lookup is evaluated first and always runs before the cheaper checks.
        // Eligibility needs more than one available option, so a list of exactly one option yields
        // false.
        return (billingService.getAvailableOptions(
            applianceId = appliance.id,
            programs = programs(),
            workingMode = workingMode,
            supportsOHD = supportsOhd,
        ).size > 1
                && !isOvenCapable(appliance)
                && appliance.isAvailableIn(Region.EU)
                && !isDisabled()
                && !appliance.isLocked()
                && !programState.isActive()
                && cavityProtectionService.isSatisfied()

                && workingMode != OvenMode.STONE_BAKED_PIZZA
                && leanOnFilters.evaluate(appliance, cavityPosition))
    }
}

suspend fun checkCavityInstallable(
    appliance: Appliance, cavityPosition: CavityPosition
): Boolean {
    val cavity = appliance.cavityFor(cavityPosition)

    // The resolver and filter are taken from the global container without parameters.
    val programResolver: CavityResolver = GlobalContext.get().get()
    val cavityProtectionService: OvenCavitySafety =
        GlobalContext.get().get(parameters = { parametersOf(appliance, cavity) })
    val cavityFilters: ItemPredicateThird = GlobalContext.get().get()

    // The leading negation wraps all the blocking conditions, so any single one makes the result
    // false; the filter evaluation and the busy check must then also pass. Because && binds
    // tighter than ||, the dual-cavity term blocks only a paused cavity, and the CASSIA_PUX term
    // blocks only when the accessory is inserted. Objects.equals tolerates a null deviceInfo or
    // type code.
    return !(!appliance.isAvailableIn(Region.EU)
            || isOvenCapable(appliance)
            || appliance.isLocked()
            || cavity.hasError()
            || cavity.programState.isActive()
            || cavity.workingMode.category() == ModeCategory.CLEANING
            || cavity.workingMode == OvenMode.UNKNOWN
            || cavity.isDisabled()
            || cavity.workingMode == OvenMode.STONE_BAKED_PIZZA
            || isDualCavity(appliance) && cavity.isPaused()
            || programResolver.resolveProgram(appliance.id, cavity) == null
            || !cavityProtectionService.isSatisfied()
            || Objects.equals(appliance.deviceInfo()?.typeCode, "CASSIA_PUX")
                    && cavity.accessoryState == AccessoryState.INSERTED)
            && cavityFilters.evaluate(appliance, cavityPosition)
            && !cavity.isBusy()
}


/**
 * Observes this [LiveData] as a Compose [State], starting from its current value.
 */
@Composable
fun <T> LiveData<T?>.observeAsState(): State<T?> {
    val initial = value
    val lifecycleOwner = LocalLifecycleOwner.current
    // The state is seeded once per composition from the LiveData's current value and is kept
    // across recompositions by remember.
    val state = remember { mutableStateOf(if (isInitialized) value else initial) }
    // Keying on both the LiveData and the lifecycle owner re-registers the observer whenever
    // either one changes.
    DisposableEffect(this, lifecycleOwner) {
        // Each emission writes into the Compose state, which triggers recomposition for readers of
        // the returned State.
        val observer = Observer<T?> { state.value = it }
        // Observing through the lifecycle owner limits delivery to the owner's active states.
        observe(lifecycleOwner, observer)
        onDispose {
            // Removing the observer on disposal keeps the LiveData from holding a reference to a
            // composition that has left the tree.
            removeObserver(observer)
        }
    }
    return state
}
