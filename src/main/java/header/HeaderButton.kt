package header

/** The button at the start of a screen's header (back); [onClick] runs when it is tapped. */
class HeaderButton(val onClick: () -> Unit)
