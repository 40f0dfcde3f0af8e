package checkout.model

import android.content.Context

/** A part that sets itself up once it is handed the application context. */
interface ContextInitializer {
    fun initialize(context: Context)
}
