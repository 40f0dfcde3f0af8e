package repository

import app.cooking.cache.VisitCounterCache

/** The recipe optimizer's visit counter as the URL screen reads it ([cache]: how often the optimizer was opened). */
class PaymentRepository(val cache: VisitCounterCache)
