package sources

import androidx.lifecycle.LiveData

/** A source of values that a lifecycle owner observes. */
typealias ObservableSource = LiveData<Any?>
