package app.core

/** The model of the debug menu screen (app.account.ScreenContent kind 0); seen only as a parameter and in casts. */
class ScreenModel
