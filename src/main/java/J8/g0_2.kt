package J8

/** The label resolver under the name the compiled favourites screens give it (app.connectivity2.LabelResolver). */
typealias g0_2 = app.connectivity2.LabelResolver
