package navbar

/** The back action of a collapsing top bar: it runs [onClick]; [testTag] tags the button. */
class BackAction(val onClick: () -> Unit, val testTag: String? = null)
