package cooking.details

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker

/** The cooking details screen; it reports through [tracker]. */
class CookingDetailsViewModel(val tracker: AnalyticsTracker) : ViewModel()
