package app.flow8

/**
 * The appliance data source of the recipe optimizer screens; seen only as the type of the value
 * they take from Koin, it declares nothing of its own.
 */
class SearchViewModel
