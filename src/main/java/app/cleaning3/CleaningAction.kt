package app.cleaning3

/** What a robot's cleaning session was doing ([AltaRo.action]). */
class CleaningAction
