package app.help

/** One piece of the hero's description text. */
class TextFragment
