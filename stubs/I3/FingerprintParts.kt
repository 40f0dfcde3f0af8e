// Stand-in, not library code: the R8-merged name of Adyen Checkout's 3DS2 fingerprint service (b =
// the dispatcher its calls run on). Payments (Adyen) are not rebuilt here: a submission always
// fails with an error that says so, and the caller takes its failure path.
package I3

import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintRequest
import com.adyen.checkout.adyen3ds2.internal.data.model.SubmitFingerprintResponse
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers

class d_2(@JvmField val b: CoroutineContext = Dispatchers.IO) {
    suspend fun submitFingerprint(request: SubmitFingerprintRequest, clientKey: String): SubmitFingerprintResponse =
        throw IllegalStateException("The payment service is not available")
}
