package tracking

/** The favorites screens' analytics (a type its callers only name, CYCLE.md ruling 5). */
class FavoritesAnalytics
