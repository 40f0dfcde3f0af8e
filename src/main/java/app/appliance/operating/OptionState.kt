package app.appliance.operating

/** The state of one option of a care appliance, as its model reports it. */
interface OptionState
