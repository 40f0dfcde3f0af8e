package app.tuple

import app.connectivity2.CacheManager

/** Provides the stored flow state, kept in [cache]. */
class FlowStateProvider(val cache: CacheManager)
