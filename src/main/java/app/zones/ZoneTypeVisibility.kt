package app.zones

import app.zone2.CleanState

/**
 * Whether zones of this type are kept off the map (ZonesDataImpl gives them no size): a zone of
 * an unknown type, which is neither cleaned nor avoided.
 */
internal fun CleanState.isHidden(): Boolean = this == CleanState.Unknown
