package app.device

/**
 * The contact details source that the app's navigation graph (app.navigation9.AppNavGraph) hands
 * to its extended-feed screens; seen only as a parameter type so far.
 */
class ContactRepository
