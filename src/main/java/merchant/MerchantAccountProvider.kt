package merchant

import android.content.Context
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * The account that the shop's payments come from (their applicationOrigin). No file gives a
 * merchant account code, so it is the installed app's own id, its package name, read from the app
 * context that Koin holds (a placeholder).
 */
class MerchantAccountProvider : KoinComponent {
    private val context: Context get() = get()

    /** The code of the account the payment comes from. */
    fun accountCode(): String = context.packageName
}
