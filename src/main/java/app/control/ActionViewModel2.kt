package app.control

import androidx.lifecycle.ViewModel

/** The second action view model of the appliance control module (registered beside ActionViewModel). */
class ActionViewModel2 : ViewModel()
