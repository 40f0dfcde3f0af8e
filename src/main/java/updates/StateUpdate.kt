package updates

/** An update of [viewModel]'s state of kind [kind] (12: the picked [value] becomes the selection). */
class StateUpdate(val kind: Int, val value: Any?, val viewModel: Any?)
