package topbaractions

/** The back action of a top bar: [onClick] runs when its back button is tapped. */
class BackAction(val onClick: () -> Unit)
