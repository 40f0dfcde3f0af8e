package content

import androidx.lifecycle.ViewModel
import linknav.LinkNavigator

/** A content page's view model: the [linkNavigator] its links open through. */
open class ContentViewModel(val linkNavigator: LinkNavigator) : ViewModel()
