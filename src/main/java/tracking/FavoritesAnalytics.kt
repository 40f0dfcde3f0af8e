package tracking

/** The favorites screens' analytics (a type its callers only name). */
class FavoritesAnalytics
