package app.imprint

import androidx.lifecycle.ViewModel

/** A view model its callers only obtain and pass on (CYCLE.md ruling 5). */
open class ImprintViewModel : ViewModel()
