package scrolling

/** The scroll behaviour of a screen whose top bar stays pinned while its content scrolls. */
object PinnedScroll
