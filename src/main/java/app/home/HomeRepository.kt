package app.home

/**
 * The app's home repository as a Koin binding: app.provisioning3.DependencyProvider looks it up by
 * type (index 16), and app.di6.CoreDefinitions2 (definition 27) builds it with no arguments. No
 * caller in the tree reads a member of it, so it declares none.
 */
class HomeRepository
