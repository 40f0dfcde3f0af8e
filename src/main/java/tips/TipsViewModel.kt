package tips

import androidx.lifecycle.ViewModel

/** The view model of the tips screen; it holds no state of its own. */
class TipsViewModel : ViewModel()
