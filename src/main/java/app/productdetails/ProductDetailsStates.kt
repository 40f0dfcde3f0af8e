package app.productdetails

import oneapp.border.Brand2

/** What the product details screen shows: loading, the product, or an error item. */
sealed interface RootViewItemState {
    /** The product is being loaded. */
    data object Loading : RootViewItemState

    /** The loaded product ([content] is the use case's result, a [Content]). */
    data class Content(val content: Any?) : RootViewItemState

    /** The product could not be loaded; [item] tells why. */
    data class ErrorItem(val item: HelpItem) : RootViewItemState

    /** The product could not be added to the cart. */
    data object AnotherCheckoutErrorItem : RootViewItemState
}

/** The product details could not be loaded (any error but a connection one); the state the screen starts in. */
object ApplianceStateUpdate : HelpItem(), RootViewItemState

/** The product details could not be loaded for want of a connection. */
object ApplianceDisconnect : HelpItem()

/** The links the product details screen opens (see ProductDetailsViewModel.openUrl). */
enum class ContentType2 {
    REPAIR,
    MANUAL,
    WARRANTY,
    USER_INFORMATION,
    WARRANTY_RULES,
}

/** The brand's name as it stands in the brand's web addresses. */
internal val Brand2.code: String
    get() = name.lowercase()
