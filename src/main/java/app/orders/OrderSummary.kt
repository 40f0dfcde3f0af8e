package app.orders

/** The summary the order sheet shows; seen only as a type (casts and parameters) in app.assist.ScreenTransitionLambda, so it declares nothing. */
class OrderSummary
