package Qn

/** The filter kinds under the name the compiled favourites screens give them (app.filter.FilterType). */
typealias b_2 = app.filter.FilterType
