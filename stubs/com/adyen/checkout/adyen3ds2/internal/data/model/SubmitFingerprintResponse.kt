// Stand-in, not app code: Adyen Checkout's answer to a 3DS2 fingerprint submission: its type
// ("completed" with details, or "action" with the next action). Payments (Adyen) are not rebuilt
// here; the app only reads it.
package com.adyen.checkout.adyen3ds2.internal.data.model

import com.adyen.checkout.components.core.action.Action

data class SubmitFingerprintResponse(
    val action: Action?,
    val type: String?,
    val details: String?,
)
