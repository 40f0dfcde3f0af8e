// Stand-in, not app code: the app store's in-app review dialog (checkout.model.ReviewService), which
// is not rebuilt here; no dialog shows.
package checkout.model

import android.content.Context

/** The in-app review flow in a run without the app store. */
object ReviewServiceStandIn : ReviewService {
    override fun requestInAppReview(context: Context) = Unit
}
