package services

/** A service shared through the app's container (seen only in a cast). */
class SharedService
