package app.pages

/**
 * One of the page services that ServiceLookup resolves from Koin (CYCLE.md ruling 5): the start
 * names it only as a type; it declares nothing of its own.
 */
class PageList
