package app.filter

/** The filter interstitial helper, under the name the webshop interstitial imports it by. */
typealias EvlaTorHelper = app.filters.EvlaTorHelper
