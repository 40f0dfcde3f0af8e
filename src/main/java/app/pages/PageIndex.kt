package app.pages

/**
 * One of the page services that ServiceLookup resolves from Koin: the index of the household's
 * pages (app.service.PageRepository reaches its stop step).
 */
class PageIndex : PageService()
