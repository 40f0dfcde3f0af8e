package consent

import consentstore.ConsentStore
import core.FirebaseAnalyticsToggle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import privacy.PrivacyAction
import tracking.TrackingPermissionManager

/**
 * Applies the user's privacy choices: on a [PrivacyAction], Firebase analytics is switched on only
 * where the stored consent and the tracking permission both allow it. It emits nothing. [kind] is
 * the selector its caller passes (0 is the only one built).
 */
class ConsentActionHandler(
    private val firebaseAnalyticsToggle: FirebaseAnalyticsToggle,
    private val consentStore: ConsentStore,
    private val trackingPermissionManager: TrackingPermissionManager,
    val kind: Int,
) {
    fun handle(action: PrivacyAction): Flow<Any?> = flow {
        firebaseAnalyticsToggle.setEnabled(
            consentStore.analyticsAllowed && trackingPermissionManager.isTrackingAllowed()
        )
    }
}
