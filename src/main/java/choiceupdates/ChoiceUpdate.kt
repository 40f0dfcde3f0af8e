package choiceupdates

import choices.Choice
import options.OptionsViewModel

/** A chosen option, with the kind of the update and the view model it is for. */
data class ChoiceUpdate(val kind: Int, val choice: Choice, val viewModel: OptionsViewModel)
