package app.screens2

/**
 * The status line under a product on the home screen (HomeProduct.statusDescription): one text
 * over a few lines (app.home.product.MultilineText) or a row of mixed elements
 * (app.home.product.SplitText). The product card draws each kind in its own way.
 */
abstract class ActionRow
