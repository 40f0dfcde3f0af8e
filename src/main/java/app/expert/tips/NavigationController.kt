package app.expert.tips

/**
 * The expert tips' navigation controller as app.checkout.di.CheckoutDefinitions takes it from the
 * container (its error handler provider hands it on). The tree names it only as that parameter's
 * type.
 */
class NavigationController
