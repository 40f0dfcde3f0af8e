package app.device

/** A program timer's chosen minutes value (its type is all that its users read). */
class MinutesValue
