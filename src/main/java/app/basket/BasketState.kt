package app.basket

/** The state of the basket that the product and order sheets show; seen only as a type (casts and parameters) in app.assist.ScreenTransitionLambda, so it declares nothing. */
class BasketState
