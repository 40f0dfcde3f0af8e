package app.pages

/**
 * One of the page services that ServiceLookup resolves from Koin: the source of the household's
 * pages (app.service.PageRepository reaches its listen step).
 */
class PageSource : PageService()
