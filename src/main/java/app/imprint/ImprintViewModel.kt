package app.imprint

import androidx.lifecycle.ViewModel

/** A view model its callers only obtain and pass on. */
open class ImprintViewModel : ViewModel()
