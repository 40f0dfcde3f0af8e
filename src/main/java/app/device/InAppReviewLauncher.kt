/*
 * Passes the app's shared instance to a review service that must be assigned first.
 */
package app.device

import checkout.model.ReviewService
import com.ixretra.oneapp.android.OneApp

class InAppReviewLauncher {
    lateinit var inAppReviewNativeService: ReviewService

    fun requestReview() {
        inAppReviewNativeService.requestInAppReview(OneApp.instance)
    }
}
