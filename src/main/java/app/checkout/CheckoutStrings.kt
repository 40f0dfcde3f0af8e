package app.checkout

/**
 * The texts a screen's event handler shows for an outcome that carries none of its own:
 * [errorMessage], shown when saving fails (app/flow5/FendeTorSectionsBuilder.showEvent).
 */
class CheckoutStrings(val errorMessage: String)
