package statecache

import androidx.lifecycle.ViewModel

/** A screen whose state the app keeps in its value cache under [key]. */
open class CachedStateViewModel(val key: String) : ViewModel()
