package repository

import app.cooking.cache.VisitCounterCache

/** The recipe optimizer's visit counter as the URL screen counts a visit in it ([cache]). */
class CartRepository(val cache: VisitCounterCache)
