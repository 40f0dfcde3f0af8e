/*
 * Builds the base for payment action components: a composable screen wrapped in a button bar, a
 * mapper from a payment SDK result response to the app's PaymentResult, and button and
 * model-converter state. Subclasses supply three hooks: getPaymentConfig, getLocalizedStrings and
 * getPaymentMethodModel. getButtonsState and modelConverter read those hooks each time they run,
 * so the chosen country drives both the button label and the region config. mapPaymentResult and
 * ActionContent sit in the companion object and use no instance state, so callers can use them
 * without a subclass instance.
 */
package components.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.actions.ClickAction
import app.alerts2.AccountAlert
import app.compose3.ComposeScreenContent
import app.api.Keys
import app.connectivity2.LabelResolver
import app.checkout.model.ActionType
import app.checkout.model.ResultType
import app.checkout.result.PaymentActionResult
import app.checkout.result.PaymentActionPayload
import app.checkout.result.PaymentResult
import app.checkout.result.PaymentResultResponse
import app.country.Country
import app.drying.sync.DorreVoViewModel
import app.legal.LegalInformationUrls
import app.navigation3.collectAsStateWithLifecycleFromStore
import app.order.model.AddressModel
import app.order.model.CardTypeModel
import app.order.model.CountryModel
import app.order.model.DeliveryModeModel
import app.order.model.OrderDetailsModel
import app.order.model.OrderEntryModel
import app.order.model.OrderPromotion
import app.order.model.PaymentInfoModel
import app.order.model.ProductModel
import app.order.model.UserModel
import app.payment.PaymentModel
import app.payment.PaymentModelState
import buttons.ButtonState
import buttons.ScreenButtonsState
import buttons.ButtonBar
import cards.CardStyle as ButtonParams
import cards.CardDefaults
import app.ui10.HardnessFormat
import app.di10.DependencyScope
import data.json.ModelJsonConverter
import di.compose.currentDependencyScope
import app.ui11.PollenModeUi
import kotlinx.serialization.json.JsonPrimitive
import region.Region
import app.component.ComponentSource

/**
 * A subclass needs only the three abstract hooks. accountAlert is fixed to null, and the button
 * and converter logic comes from this class.
 */
internal abstract class BaseActionComponent : ComponentSource {

    companion object {
        @JvmField
        var instanceCount: Long = 0

        /**
         * Gets a LabelResolver from the current DependencyScope and collects the view model's
         * store state with lifecycle awareness. It then renders ComposeScreenContent with both,
         * plus the click action, inside a ButtonBar that uses the standard card style.
         */
        @Composable
        fun ActionContent(
            modifier: Modifier,
            viewModel: DorreVoViewModel,
            action: ClickAction,
        ) {
            val scope: DependencyScope = currentDependencyScope()
            // Keyed on scope, the lookup runs once per scope instance and is reused across
            // recompositions. A new scope triggers a fresh scope.get().
            val labelResolver: LabelResolver = remember(scope) { scope.get() }
            // The collected state follows the lifecycle of the composition's owner. New store
            // emissions recompose the content.
            val screenState = viewModel.collectAsStateWithLifecycleFromStore()

            ButtonBar(
                modifier = modifier,
                params = ButtonParams(CardDefaults.Standard),
                content = {
                    ComposeScreenContent(screenState, labelResolver, action)
                }
            )
        }

        // / ____ FUNC: Map SDK result ____
        internal fun mapPaymentResult(response: PaymentResultResponse): PaymentResult {
            // Builds the result in three steps: it matches the result code, rewrites the optional
            // action JSON, and converts the optional order. The code is compared
            // case-insensitively with ResultType entry names, and the first match wins. A code
            // that matches no entry name, ignoring case, becomes ResultType.Unknown. For example,
            // a code that differs from an entry name only in case selects that entry.
            val bodyResultCode: String = response.body.resultCode

            val result = ResultType.entries.find { it.name.equals(bodyResultCode, ignoreCase = true) }
                ?: ResultType.Unknown

            val payloadObj = response.body.payload
            // Both payload and action may be absent. A null action leaves both the rewritten
            // action string and the encoded flag unset.
            val actionObj = response.body.action

            // the raw "type" entry is replaced by the identifier of the matching action type
            val typeCheck = actionObj?.let { obj ->
                obj["type"]?.let {
                    // Works on a mutable copy, so the response object is not modified.
                    // toMutableMap keeps the source's entry order. The "type" element is turned
                    // into text, and all its quote characters are removed. It is then compared
                    // case-insensitively with each ActionType identifier. For example, if some
                    // ActionType had the identifier redirect, an action
                    // {"type":"Redirect","url":"u"} would become {"type":"redirect","url":"u"}. An
                    // unmatched type is written as UNKNOWN's identifier. An action without a
                    // "type" key is passed on as its plain toString().
                    obj.toMutableMap().apply {
                        // The value is stored as a JsonPrimitive string. When the entries are
                        // joined, it therefore serializes with quotes, while the other values keep
                        // their own JSON form.
                        this["type"] = it.toString().replace("\"", "").let { t ->
                            ActionType.entries.firstOrNull { at -> at.identifier.equals(t, true) }
                        }.let { at -> JsonPrimitive((at ?: ActionType.UNKNOWN).identifier) }
                    }.entries.joinToString(",", "{", "}") { (key, value) -> "\"$key\":$value" }
                } ?: obj.toString()
            }

            // isEncodedInfoTypeData is true exactly when the action exists and has a "type" key.
            // That is the same case in which the action string was rebuilt from the rewritten map.
            // Only the payload's code, title and description are carried over.
            val action = PaymentActionResult(
                result = result,
                action = typeCheck,
                isEncodedInfoTypeData = actionObj?.get("type") != null,
                payload = payloadObj?.let { p ->
                    PaymentActionPayload(p.code, p.title, p.description)
                }
            )

            // the order is optional
            val order = response.order?.let { orderSdk ->
                OrderDetailsModel(
                    code = orderSdk.code,
                    net = orderSdk.net,
                    deliveryCost = HardnessFormat.toDomainModel(orderSdk.deliveryCost),
                    subTotal = HardnessFormat.toDomainModel(orderSdk.subTotal),
                    totalPrice = HardnessFormat.toDomainModel(orderSdk.totalPrice),
                    totalTax = HardnessFormat.toDomainModel(orderSdk.totalTax),
                    totalPriceWithTax = HardnessFormat.toDomainModel(orderSdk.totalPriceWithTax),
                    entries = orderSdk.entries.map { entrySdk ->
                        OrderEntryModel(
                            entryNumber = entrySdk.entryNumber,
                            quantity = entrySdk.quantity,
                            basePrice = entrySdk.basePrice?.let { HardnessFormat.toDomainModel(it) },
                            totalPrice = HardnessFormat.toDomainModel(entrySdk.totalPrice),
                            product = entrySdk.product.let { prodSdk ->
                                ProductModel(
                                    code = prodSdk.code,
                                    name = prodSdk.name,
                                    description = prodSdk.description.orEmpty(),
                                    url = prodSdk.url,
                                    price = HardnessFormat.toDomainModel(prodSdk.price),
                                    lowestPrice = prodSdk.lowestPrice?.let { HardnessFormat.toDomainModel(it) },
                                    images = prodSdk.images,
                                    promotionalDiscountPrice = prodSdk.promotionalDiscountPrice?.let { HardnessFormat.toDomainModel(it) },
                                    potentialPromotions = prodSdk.potentialPromotions?.map { promoSdk ->
                                        OrderPromotion(
                                            code = promoSdk.code,
                                            hasPercentageDiscount = promoSdk.hasPercentageDiscount,
                                            percentageDiscount = promoSdk.percentageDiscount,
                                            fixedPrice = promoSdk.fixedPrice,
                                            promoMessage = promoSdk.promoMessage,
                                            stickerDescription = promoSdk.stickerDescription
                                        )
                                    },
                                    measurementUnit = prodSdk.measurementUnit,
                                    pricePerUnit = prodSdk.pricePerUnit?.let { HardnessFormat.toDomainModel(it) }
                                )
                            },
                        )
                    },
                    totalItems = orderSdk.totalItems,
                    deliveryMode = orderSdk.deliveryMode.let { modeSdk ->
                        DeliveryModeModel(
                            code = modeSdk.code,
                            name = modeSdk.name,
                            description = modeSdk.description.orEmpty(),
                            deliveryCost = HardnessFormat.toDomainModel(modeSdk.deliveryCost)
                        )
                    },
                    deliveryAddress = orderSdk.deliveryAddress.let { addressSdk ->
                        AddressModel(
                            id = addressSdk.id,
                            email = addressSdk.email,
                            firstName = addressSdk.firstName,
                            lastName = addressSdk.lastName,
                            addressLine1 = addressSdk.addressLine1.orEmpty(),
                            addressLine2 = addressSdk.addressLine2,
                            formattedAddress = addressSdk.formattedAddress.orEmpty(),
                            town = addressSdk.town,
                            postalCode = addressSdk.postalCode,
                            phone = addressSdk.phone.orEmpty(),
                            country = addressSdk.country.let { countrySdk ->
                                CountryModel(
                                    isocode = countrySdk.isocode,
                                    name = countrySdk.name.orEmpty()
                                )
                            }
                        )
                    },
                    paymentInfo = orderSdk.paymentInfo.let { paymentSdk ->
                        PaymentInfoModel(
                            id = paymentSdk.id,
                            accountHolderName = paymentSdk.accountHolderName,
                            cartType = paymentSdk.cardType?.let { cardSdk ->
                                CardTypeModel(
                                    code = cardSdk.code,
                                    name = cardSdk.name.orEmpty()
                                )
                            },
                            // leading mask characters are dropped from the card number
                            cardNumber = paymentSdk.cardNumber?.let { numberString ->
                                numberString.dropWhile { it == '*' }
                            },
                            expiryMonth = paymentSdk.expiryMonth,
                            expiryYear = paymentSdk.expiryYear
                        )
                    },
                    productDiscounts = HardnessFormat.toDomainModel(orderSdk.productDiscounts),
                    orderDiscounts = HardnessFormat.toDomainModel(orderSdk.orderDiscounts),
                    totalDiscounts = HardnessFormat.toDomainModel(orderSdk.totalDiscounts),
                    site = orderSdk.site,
                    store = orderSdk.store,
                    guid = orderSdk.guid,
                    calculated = orderSdk.calculated,
                    user = orderSdk.user.let { userSdk ->
                        UserModel(
                            uid = userSdk.uid,
                            name = userSdk.name
                        )
                    }
                )
            }
            return PaymentResult(action, order)
        }
    }

    // ____________________ LOCALIZED __________________

    abstract fun getPaymentConfig(): Country

    /**
     * Used only by getButtonsState to resolve the primary button label. No result of this hook or
     * of getPaymentConfig is stored in this class.
     */
    abstract fun getLocalizedStrings(): LabelResolver


    // ___________________ FUNC: get Data for the Payment ____________________

    internal abstract fun getPaymentMethodModel(): LegalInformationUrls?

    // ___________________ UI: ____________________

    override fun getButtonsState(): ScreenButtonsState {
        // Only the primary button is set. Its text is the resolved value of a key chosen by
        // region.
        return ScreenButtonsState(
            primary = ButtonState(
                getLocalizedStrings().getStringFromKey2(
                    key = when (Region.resolve(getPaymentConfig())) {
                        // The region comes from Region.resolve on the current payment config. EU
                        // selects the IAgree_Button key, and every other region falls back to
                        // Next_Button.
                        Region.EU -> Keys.keyOf("IAgree_Button")
                        else -> Keys.keyOf("Next_Button")
                    }
                ),
            )
        )
    }

    // ___________________ FUNC: ____________________

    override fun accountAlert(): AccountAlert? = null

    /**
     * A null payment method model yields PaymentModelState.EMPTY. Otherwise the model and the
     * current payment config go into PollenModeUi.buildRegionConfig with applyToCompose set to
     * false. The result becomes the address book of a new PaymentModel.
     */
    override fun modelConverter(): ModelJsonConverter {
        return this.getPaymentMethodModel()
            ?.let {
                PaymentModel(
                    addressBook = PollenModeUi.buildRegionConfig(
                        model = it,
                        country = getPaymentConfig(),
                        applyToCompose = false
                    )
                )
            }
            ?: PaymentModelState.EMPTY
    }

}
