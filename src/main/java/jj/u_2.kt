package jj

/** The app store's state under the name the compiled favourites screens give it (app.care.debugmenu.AppState). */
typealias u_2 = app.care.debugmenu.AppState
