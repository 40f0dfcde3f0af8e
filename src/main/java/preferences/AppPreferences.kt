package preferences

/** The app's preferences, as the auth handler is given them. */
class AppPreferences
