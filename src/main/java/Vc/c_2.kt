package Vc

/**
 * The merged semantics lambda under the name the compiled favourites screen gives it
 * (`Vc.c_2(10)`): the program's app.callback2.CallbackDispatcher, whose cases set a node's
 * semantics by their index.
 */
typealias c_2 = app.callback2.CallbackDispatcher
