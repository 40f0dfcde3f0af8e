package app.oven.cavity

import androidx.lifecycle.ViewModel

/** A view model its callers only obtain and pass on (CYCLE.md ruling 5). */
open class BannerViewModel : ViewModel()
