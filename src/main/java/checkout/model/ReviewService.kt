package checkout.model

import android.content.Context

/**
 * The platform's in-app review flow (the store's review dialog), as the app asks for it:
 * [requestInAppReview] starts the flow from the given context; whether the dialog shows is the
 * platform's decision. The native implementation is handed to app.device.InAppReviewLauncher.
 */
interface ReviewService {
    fun requestInAppReview(context: Context)
}
