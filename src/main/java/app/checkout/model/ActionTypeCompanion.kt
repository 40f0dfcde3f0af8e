package app.checkout.model

/** The companion of [ActionType] (the Java enum's `Companion` field); it holds nothing. */
class ActionTypeCompanion
