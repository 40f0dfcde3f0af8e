package app.offers

/** The offer chosen on the product sheet; seen only as a type (casts and parameters) in app.assist.ScreenTransitionLambda, so it declares nothing. */
class OfferSelection
