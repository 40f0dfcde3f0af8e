package pizza

import androidx.lifecycle.ViewModel
import app.analytics.AnalyticsTracker

/** The pizza program's entry point; it reports through [analytics]. */
class PizzaEntryViewModel(val analytics: AnalyticsTracker) : ViewModel()
