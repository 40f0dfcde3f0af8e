package app.shipping

import androidx.lifecycle.ViewModel

/** The view model of the checkout's shipping method screen. */
class ShippingMethodViewModel : ViewModel()
