package app.oven.cavity

import androidx.lifecycle.ViewModel

/** A view model its callers only obtain and pass on. */
open class BannerViewModel : ViewModel()
