package app.checkout.review

import androidx.lifecycle.ViewModel

/** The view model of the checkout's order review screen (registered in the checkout module). */
class CheckoutReviewViewModel : ViewModel()
