package app.favorites

import app.mvi.SideEffect

/** Asks the screen to suggest adding the program to the favorites. */
object SuggestFavoriteEffect : SideEffect
