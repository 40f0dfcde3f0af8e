/*
 * Supplies a base ViewMapperScreen whose getters mostly delegate to ProgramHelpers with the mapper
 * itself as argument, so every answer depends on what the concrete subclass exposes. Three
 * settings containers (soft-plus default, end-of-cycle sound, persistent remote control) are built
 * from componentOptions() found through SettingsOptionLookup, with editability and the isAbortable
 * check deciding whether they can be changed. The companion object adds a Compose screen for
 * changing the right tank, which logs a screen_view event and can show a discard-changes dialog.
 * It also holds converters that turn shopping cart response entities into ShoppingCart, address
 * and Price models.
 */
package app.ui11

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.analytics.AnalyticsEvent
import app.api.Keys
import app.appliance.config.EnabledToggleLookup
import app.appliance.config.TimeManagerPresenter
import app.pelrovo.ui2.PelrovoViewModel
import app.cart.model.CartEntry
import app.cart.model.CartProduct
import app.cart.model.CartProductImage
import app.cart.model.CartPromotion
import app.cart.model.CartStock
import app.cart.model.DeliveryMode
import app.cart.model.Price
import app.cart.model.ShoppingCart
import app.cart.model.ShoppingCartAddress
import app.connectivity2.LabelResolver
import app.connectivity2.ResourceStrings
import app.internal.MelroZaModel
import app.pricing.DiscountType
import app.ui5.NoInsets
import app.scaffold.SettingsScaffold
import app.ui11.SettingsOptionLookup as OptionLookup
import app.settings.pelrovo.PelrovoScreen
import app.settings.pelrovo.TrackedScreen
import app.elneto.DefaultSoftPlusContainer
import app.elneto.EndOfCycleSoundContainer
import app.elneto.ToggleViewContainerImpl
import app.elneto.ToggleViewResourceDataImpl
import app.toolbar.ToolbarConfig
import app.ui11.FullPanelStyle as FullPanel
import app.ui10.TrackAnalyticsEvent
import app.viewmapper.CardModel
import app.viewmapper.StartTimeInfo
import app.viewmapper.ViewMapperFunction
import app.ui11.SettingsViewMapper as ViewMapperScreen
import capability.ApplianceCode
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import commands.CommandEntry as TimeComponent
import componentvalue.OptionKey
import componentvalue.code
import options.ApplianceOption
import org.koin.compose.koinInject
import shoppingcart.response.AddressEntity
import shoppingcart.response.CartEntryEntity
import shoppingcart.response.CartPriceEntity
import shoppingcart.response.CartProductEntity
import shoppingcart.response.CartPromotionEntity
import shoppingcart.response.DeliveryModeEntity
import shoppingcart.response.PaymentInfoEntity
import shoppingcart.response.ShoppingCartResponseEntity
import app.text.StringComposables
import com.datadog.android.rum.model.ViewEvent.CiTest
import app.ui5.NoInsets.INSTANCE as NoInsets

/**
 * componentOptions(), statusModel() and finishInState() are called here but not defined here, so a
 * subclass or ViewMapperScreen supplies the data every getter below reads.
 */
abstract class SettingsMapper : ViewMapperScreen {

    /**
     * This returns the stop-time component; getProgram returns the start-time component from the
     * same helper set.
     */
    override fun getProgramLabel(): TimeComponent? {
        return ProgramHelpers.findStopTimeComponent(this)
    }

    /**
     * Loading is reported exactly when ProgramHelpers considers the mapper not active.
     */
    override fun isLoading(): Boolean {
        return ProgramHelpers.isNotActive(this)
    }

    /**
     * For example, a state with the finish-in feature off but minFinishInTime 30 still warns,
     * while feature off with minFinishInTime 0 does not.
     */
    override fun hasWarning(): Boolean {
        // Warns when the finish-in feature is present, or when minFinishInTime is anything but
        // zero. A null finishInState gives no warning.
        return finishInState()?.applianceHasFeatureFinishIn == true ||
            finishInState()?.let { it.minFinishInTime != 0 } == true
    }

    override fun getStatusFor(shouldShowWarning: Boolean): TimeManagerPresenter? {
        return ProgramHelpers.createTimeSpan(this, shouldShowWarning)
    }

    override fun getStatusItem(isLongForm: Boolean): CardModel? {
        return ProgramHelpers.findFirstTimeSetting(this, isLongForm)
    }

    /**
     * These two codes are fixed and do not depend on the appliance state.
     */
    override fun getAlerts(): List<String> {
        return listOf(OptionKey.Program.code, OptionKey.ChildLock.code)
    }

    override fun getPhase(): StartTimeInfo? {
        return ProgramHelpers.createStartTimeInfo(this)
    }

    override fun getConfig(): ApplianceOption? {
        return ProgramHelpers.findProgramOption(this)
    }

    override fun getProgram(): TimeComponent? {
        return ProgramHelpers.findStartTimeComponent(this)
    }

    /**
     * When there is no program option, or its value is null, an empty string goes to
     * getComputedParameters.
     */
    override fun getFooter(): List<Any> {
        return statusModel()
            .getComputedParameters(getConfig()?.value ?: "")
    }

    /**
     * isAbortable also decides the soft-plus warning and whether the end-of-cycle and
     * remote-control toggles are enabled, so changing that helper moves all four together.
     */
    override fun isRunning(): Boolean {
        return ProgramHelpers.isAbortable(this)
    }

    /**
     * Rinse is disabled for every subclass that does not override this.
     */
    override fun isRinseEnabled(): Boolean {
        return false
    }

    override fun buildItems(
        build: MelroZaModel,
        components: Map<Any, Any>
    ): List<Any> {
        return ProgramHelpers.collectUpdatedComponents(this, build, components)
    }

    override fun mapItems(components: List<Any?>): ArrayList<Any?> {
        // Filtering goes through ProgramMapper rather than ProgramHelpers.
        return ProgramMapper.filterItems(components)
    }

    override fun getSections(
        applianceMapModel: MelroZaModel,
        body: List<Any>,
        header: List<Any>
    ): List<Any> {
        // The mapper passes itself so the helper can combine the model, body and header with this
        // mapper's state.
        return ProgramHelpers.filterComponents(this, applianceMapModel, body, header)
    }

    /**
     * If the DefaultSoftPlus toggle is missing, the container still gets built with a null setting
     * and the toggle switched off. The toggle is on only when an item is found and its value is
     * true.
     */
    override fun getSoftPlusSetting(): DefaultSoftPlusContainer {
        val toggleItem = OptionLookup.findToggle(OptionKey.DefaultSoftPlus, componentOptions())
        val id = OptionKey.DefaultSoftPlus
        // Only the toggle title goes through this resolver; the warning and note texts are looked
        // up directly in ResourceStrings by key.
        val labelResolver = statusModel().labelResolver()

        // Create a toggle view container from the item
        val container = DefaultSoftPlusContainer(
            setting = toggleItem,
            component = id,
            isToggleEnabled = toggleItem != null && toggleItem.value,
            isWarningVisible = ProgramHelpers.isAbortable(this),

            // Resource data for the toggle view
            resources = ToggleViewResourceDataImpl(
                toggleTitle = StringComposables.label(labelResolver, "Option_Care_SoftPlusDefault"),
                toggleDescription = "",
                warningTitle = ResourceStrings.getString2(Keys.keyOf("Option_Care_SoftPlusDefault")),
                warningMessage = ResourceStrings.getString2(Keys.keyOf("Option_Care_SoftPlusDefault_Desc")),
                noteTitle = ResourceStrings.getString2(Keys.keyOf("Note_CantChangeSetting"))
            )
        )
        return container
    }

    override fun getEndOfCycleSound(): EndOfCycleSoundContainer {
        // A missing option still yields a container: toToggleSetting receives the null item, and
        // isEnabled is false. Enabling needs isAbortable, a found option and isEditable() all
        // true.
        val item = OptionLookup.findOption(OptionKey.EndOfCycleSound, componentOptions())

        // Create a container with the enabled status
        val container = EndOfCycleSoundContainer(
            setting = ProgramHelpers.toToggleSetting(this, item),
            isEnabled = ProgramHelpers.isAbortable(this) && item != null && item.isEditable()
        )
        return container
    }

    override fun getPersistentRemoteControl(): ToggleViewContainerImpl? {
        val options = componentOptions()

        val id = OptionKey.PersistentRemoteControl
        // If there is no PersistentRemoteControl option, the result is null instead of a
        // container.
        val toggleItem = OptionLookup.findOption(id, options) ?: return null

        // Create a toggle view container from the item
        val container = ToggleViewContainerImpl(
            component = id,
            isEnabled = toggleItem.value.let { EnabledToggleLookup.isToggleEnabled(it) },
            isToggleEnabled = ProgramHelpers.isAbortable(this) && toggleItem.isEditable() &&
                !OptionLookup.isLocked(statusModel()),
            resourceData = statusModel().remoteControlResourceData(),
            eventListener = ViewMapperFunction(toggleItem, 0)
        )
        return container
    }

    companion object {
        /** [PelrovoRightTankChangeScreen] in the compiled form app.coroutine7.DispatchLambda (kind 15) calls. */
        @JvmStatic
        fun RightTankChangeScreen(labelResolver: LabelResolver, viewModel: PelrovoViewModel, composer: androidx.compose.runtime.Composer, changed: Int) =
            app.ui11.composeInline(composer, changed) { PelrovoRightTankChangeScreen(labelResolver, viewModel) }

        /**
         * labelResolver defaults to the instance Koin injects, so callers only need to pass the
         * view model.
         */
        @JvmStatic
        @Composable
        fun PelrovoRightTankChangeScreen(
            labelResolver: LabelResolver = koinInject(),
            viewModel: PelrovoViewModel
        ) {
            // screen_name and screen_class both carry the same screenName() of this tracked
            // screen.
            val screen = TrackedScreen(PelrovoScreen.PelrovoSettingsRightTankChange, null)
            TrackAnalyticsEvent(
                AnalyticsEvent(
                    4,
                    "screen_view",
                    mapOf(
                        "screen_name" to screen.screenName(),
                        "screen_class" to screen.screenName()
                    )
                )
            )
            // collectAsState subscribes to uiState, so each new state recomposes the screen with
            // fresh settings.
            val state = viewModel.uiState.collectAsState().value
            val tank = state.settings?.rightTank
            // remember keeps the dialog flag across recompositions. onBackPressed receives the
            // MutableState itself, so the view model can raise the dialog, and onDismiss lowers it
            // again.
            val showDiscardDialog = remember { mutableStateOf(false) }
            // When settings or rightTank is null, nothing is drawn, not even the discard dialog.
            if (tank != null) {
                SettingsScaffold(
                    toolbar = ToolbarConfig({ viewModel.onBackPressed(state, showDiscardDialog) }),
                    panel = FullPanel,
                    insets = NoInsets,
                    footer = { PelrovoTankChangeFooter(labelResolver, viewModel) },
                    content = { PelrovoTankChangeContent(labelResolver, tank, viewModel) }
                )
                // The dialog is composed only while the flag is true; confirming calls
                // discardChanges.
                if (showDiscardDialog.value) {
                    ProgramHelpers.DiscardChangesDialog(
                        onConfirm = { viewModel.discardChanges() },
                        onDismiss = { showDiscardDialog.value = false }
                    )
                }
            }
        }

        @JvmStatic
        fun formatPrice(price: Price): String {
            // A formatted value wins when present; otherwise value 19.99 with currencyIso "EUR"
            // gives "19.99 EUR".
            return price.formattedValue ?: "${price.value} ${price.currencyIso}"
        }

        @JvmStatic
        fun parseCiTest(jsonObject: JsonObject): CiTest {
            try {
                // JsonObject.get returns null for a missing "test_execution_id", so the asString
                // call raises NullPointerException and lands in the last handler.
                val testExecutionId = jsonObject.get("test_execution_id").asString
                return CiTest(testExecutionId)
            } catch (e: IllegalStateException) {
                // Each of the three caught exception types is rethrown as JsonParseException with
                // the same message, and the original is kept as the cause.
                throw JsonParseException("Unable to parse json into type CiTest", e)
            } catch (e: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type CiTest", e)
            } catch (e: NullPointerException) {
                throw JsonParseException("Unable to parse json into type CiTest", e)
            }
        }

        @JvmStatic
        fun mapVariant(f: AddressEntity): ShoppingCartAddress {
            // Each field is copied one-to-one; country is optional, and when it is absent both
            // countryName and countryCode become null.
            val country = f.country
            return ShoppingCartAddress(
                apiId = f.id,
                firstName = f.firstName,
                lastName = f.lastName,
                line1 = f.line1,
                line2 = f.line2,
                city = f.city,
                province = f.province,
                postcode = f.postcode,
                fiscalCode = f.fiscalCode,
                vatNumber = f.vatNumber,
                countryName = country?.countryName,
                countryCode = country?.countryCode,
                email = f.email,
                phone = f.phone,
                formattedAddress = f.formattedAddress
            )
        }

        @JvmStatic
        fun mapProduct(m: ShoppingCartResponseEntity): ShoppingCart {
            // Optional parts (addresses, delivery mode, payment info, discounts, promotions) stay
            // null when the response lacks them. The entries and prices are always mapped.
            val deliveryAddress: ShoppingCartAddress?
            val billingAddress: ShoppingCartAddress?
            var deliveryMode: DeliveryMode? = null
            val cartEntries: MutableList<CartEntry>
            val deliveryAddressEntity: AddressEntity? = m.deliveryAddress
            if (deliveryAddressEntity != null) {
                deliveryAddress = mapVariant(deliveryAddressEntity)
            } else {
                deliveryAddress = null
            }

            val billingAddressEntity: AddressEntity? = m.billingAddress
            if (billingAddressEntity != null) {
                billingAddress = mapVariant(billingAddressEntity)
            } else {
                billingAddress = null
            }

            val deliveryModeEntity: DeliveryModeEntity? = m.deliveryMode
            if (deliveryModeEntity != null) {
                val deliveryCost = deliveryModeEntity.deliveryCost
                // A null description becomes an empty string. The delivery cost is built field by
                // field in the same shape mapAmount produces.
                deliveryMode = DeliveryMode(
                    code = deliveryModeEntity.code,
                    description = deliveryModeEntity.description ?: "",
                    name = deliveryModeEntity.name,
                    priority = deliveryModeEntity.priority,
                    deliveryCost = Price(
                        currencyIso = deliveryCost.currencyIso,
                        formattedValue = deliveryCost.formattedValue,
                        priceType = deliveryCost.priceType,
                        value = deliveryCost.value
                    )
                )
            }

            // Only the payment info's code is used, and it becomes paymentModeCode.
            val paymentInfo: PaymentInfoEntity? = m.paymentInfo

            val cartEntryEntities: List<CartEntryEntity> = m.entries
            // Sized to the entry count, and filled in response order, so entry positions match the
            // response.
            cartEntries = ArrayList(cartEntryEntities.size)
            for (entryEntity in cartEntryEntities) {
                val productImages = entryEntity.product.images
                val cartProductImages: MutableList<CartProductImage> = ArrayList(productImages.size)

                for (image in productImages) {
                    cartProductImages.add(CartProductImage(altText = image.altText, url = image.url))
                }

                // An entry carries three prices, each converted separately: its basePrice here,
                // the product's price and the line's totalPrice.
                val subPrice = mapAmount(entryEntity.basePrice)

                val cartProductEntity: CartProductEntity = entryEntity.product
                cartEntries.add(
                    CartEntry(
                        basePrice = subPrice,
                        entryNumber = entryEntity.entryNumber,
                        product = CartProduct.withCategoryAndSubCategory(
                            code = cartProductEntity.code,
                            modelId = cartProductEntity.modelId,
                            name = cartProductEntity.name,
                            partType = cartProductEntity.partType,
                            images = cartProductImages,
                            stock = CartStock(
                                isValueRounded = cartProductEntity.stock.isValueRounded,
                                stockLevel = cartProductEntity.stock.stockLevel,
                                stockLevelStatus = cartProductEntity.stock.stockLevelStatus
                            ),
                            price = mapAmount(cartProductEntity.price),
                            category = DiscountType.None,
                            potentialPromotions = cartProductEntity.potentialPromotions?.map { promo: CartPromotionEntity ->
                                CartPromotion(
                                    stickerDescription = promo.stickerDescription,
                                    code = promo.code,
                                    promoMessage = promo.promoMessage,
                                    percentageDiscount = promo.percentageDiscount
                                )
                            },
                            isPurchasable = cartProductEntity.purchasable,
                            productUrl = cartProductEntity.productUrl
                        ),
                        quantity = entryEntity.quantity,
                        returnableQuantity = entryEntity.returnableQuantity,
                        totalPrice = mapAmount(entryEntity.totalPrice),
                        isUpdatable = entryEntity.updatable
                    )
                )
            }

            return ShoppingCart(
                id = m.guid ?: "",
                site = m.site ?: "",
                deliveryAddress = deliveryAddress,
                billingAddress = billingAddress,
                deliveryMode = deliveryMode,
                code = m.code,
                paymentModeCode = paymentInfo?.code,
                totalItems = m.totalItems,
                totalUnitCount = m.totalUnitCount,
                subTotal = mapAmount(m.subTotal),
                totalDiscounts = m.totalDiscounts?.takeIf { it.value != 0.0 }?.let { priceEntity ->
                    mapAmount(priceEntity)
                },
                totalTax = mapAmount(m.totalTax),
                totalPrice = mapAmount(m.totalPriceWithTax),
                entries = cartEntries
            )
        }

        @JvmStatic
        fun mapAmount(l: CartPriceEntity): Price {
            return Price(currencyIso = l.currencyIso, formattedValue = l.formattedValue, priceType = l.priceType, value = l.value)
        }
    }
}
