package app.productdetails.actions

/** The product details screen's actions, handed to its body. */
class ProductDetailsActions
