package app.payment.handler

import android.content.Intent

/** Takes the result a payment step returns to the app as an intent (a redirect or a 3DS answer). */
interface IntentResultHandler {
    fun handleResult(intent: Intent)
}
