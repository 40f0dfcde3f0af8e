package source

import androidx.lifecycle.ViewModel
import app.query.ViewSource

/** The view model of a screen that reads its data from [source] (built by CallbackDispatcher, kind 6). */
class SourceViewModel(val source: ViewSource) : ViewModel()
