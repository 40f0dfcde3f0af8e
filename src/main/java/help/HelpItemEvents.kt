package help

/** Event: a help item was opened. */
object HelpItemOpened

/** Event: a help item was closed. */
object HelpItemClosed
