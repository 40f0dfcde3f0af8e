package app.orders

/** The actions of the order sheet; seen only as a type (casts and parameters) in app.assist.ScreenTransitionLambda, so it declares nothing. */
class OrderActions
