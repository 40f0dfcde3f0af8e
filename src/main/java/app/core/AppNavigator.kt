package app.core

/** The app's navigator as the about screen is handed it (app.actions.AboutContent); seen only as a parameter. */
class AppNavigator
