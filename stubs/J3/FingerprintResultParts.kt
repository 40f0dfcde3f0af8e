// Stand-in, not library code: the R8-merged names of Adyen Checkout's fingerprint submission results:
// e_2 = completed (its details), f_2 = a redirect to follow, g = a 3DS2 challenge to run.
package J3

import com.adyen.checkout.components.core.action.RedirectAction
import com.adyen.checkout.components.core.action.Threeds2Action
import org.json.JSONObject

sealed class FingerprintResult

class e_2(@JvmField val details: JSONObject) : FingerprintResult()

class f_2(@JvmField val action: RedirectAction) : FingerprintResult()

class g(@JvmField val action: Threeds2Action) : FingerprintResult()
