package app.care.personalization

/** The state of the care program personalization screen. */
class PersonalizationState
