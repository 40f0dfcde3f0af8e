package numeric

import base.StateViewModel

/** The view model of a number entry (app/callbacks/CallbackDispatcher kind 5); its state is a [NumberInputState]. */
interface NumberInputViewModel : StateViewModel

/** The entry's error: 1 for an empty entry, 2 for text that is no whole number of zero or more. */
data class NumberInputError(val code: Int)

/** The number entry's state: the number last saved, where there is one. */
data class NumberInputState(val saved: SavedNumber? = null)

/** A saved number. */
data class SavedNumber(val value: Int)
