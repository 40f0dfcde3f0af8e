package app.flow8

import app.cache.CookerHoodFilter

/** The recipe optimizer's check of the address the user typed: whether it is a valid web address. */
class SplashViewModel {
    fun isValidUrl(url: String?): Boolean = CookerHoodFilter.isValidUrl(url)
}
