package touch

import android.view.GestureDetector

/**
 * The gesture listener of the detector that [owner] builds (app.checkout.models.PaymentModelSerializer):
 * it takes every gesture as unhandled, as GestureDetector's simple listener does.
 */
class TouchGestureListener(val owner: Any?) : GestureDetector.SimpleOnGestureListener()
