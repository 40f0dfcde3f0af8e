package app.favorites

import androidx.lifecycle.ViewModel

/** The view model of the appliance control module's favorites screen (registered in that module). */
class FavoritesViewModel : ViewModel()
