package Jb

/** The screens' action view model under the name the compiled favourites screens give it (its callers pass an app.actions2.ActionViewModel). */
typealias c_2 = app.actions2.ActionViewModel
