package app.offers

/** The callbacks of the product sheet's offers; seen only as a type (casts and parameters) in app.assist.ScreenTransitionLambda, so it declares nothing. */
class OfferCallbacks
