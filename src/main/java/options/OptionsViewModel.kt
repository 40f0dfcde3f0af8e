package options

import base.StateViewModel

/** The options screen's view model (app/callbacks/CallbackDispatcher kinds 26 on). */
interface OptionsViewModel : StateViewModel
