package app.tuple

import app.connectivity2.CacheManager
import app.connectivity2.LabelResolver

/** Formats the flow state of [provider] for display, with the labels of [labels]. */
class FlowStateFormatter(val provider: FlowStateProvider, val labels: LabelResolver, val cache: CacheManager)
