package sn

/**
 * The common base of the program's store effects, events and value holders (OptionsUpdated,
 * ShowPushInterstitial, WarrantyInterstitial, the ProgressStep singletons ...). It holds no state:
 * its subclasses are either data classes compared by their fields or singletons compared by
 * identity (their INSTANCE). Imports that name it under other packages (app.common, base, store,
 * app.ui.screen) point here.
 */
abstract class BaseSingleton
