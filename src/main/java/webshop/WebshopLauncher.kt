package webshop

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import promotions.PromotionSource

/** A webshop promotion to open: its discount [code] and where it was opened from. */
data class WebshopPromotion(val code: String, val source: PromotionSource)

/** Opens webshop promotions: each request goes to whoever opens the webshop page ([requests]). */
class WebshopLauncher {
    private val mutableRequests = MutableSharedFlow<WebshopPromotion>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    val requests: SharedFlow<WebshopPromotion> = mutableRequests.asSharedFlow()

    fun open(code: String, source: PromotionSource) {
        mutableRequests.tryEmit(WebshopPromotion(code, source))
    }
}
