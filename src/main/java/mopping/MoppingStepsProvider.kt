package mopping

/**
 * The provider of the mopping tutorial's steps, as the before-mop sheet resolves it from Koin; the
 * sheet builds the steps itself, so the provider holds nothing.
 */
class MoppingStepsProvider
