package app.help

/** An icon of the hero's top bar. */
class TopBarIcon
