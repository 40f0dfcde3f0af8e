package command

/** One of the command buttons of a care product's screen. */
class CommandButton
