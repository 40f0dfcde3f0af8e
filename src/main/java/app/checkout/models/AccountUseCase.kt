package app.checkout.models

/**
 * Whether the Supex onboarding of the oven favorites is on (held by the favorites bottom bar of
 * an oven's expanded view). It is built with no state of its own: the definition that makes it
 * only makes sure the oven controller and the page repository are ready first.
 */
class AccountUseCase
