package ui.resources

/** The texts of the messages shown to the user: the label of the action that dismisses one (none: no action). */
class MessageResources(val dismissLabel: String? = null)
