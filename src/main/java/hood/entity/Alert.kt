package hood.entity

import kotlinx.serialization.Serializable

/**
 * The three string fields are all optional and default to null.
 */
@Serializable
data class Alert(
  val severity: String? = null,
  val acknowledgeStatus: String? = null,
  val code: String? = null
) {
  // Fields whose bit is not set in seenMask are left null.
  constructor(severity: String?, seenMask: Int, acknowledgeStatus: String?, code: String?) : this(
    if (seenMask and 1 == 0) null else severity,
    if (seenMask and 2 == 0) null else acknowledgeStatus,
    if (seenMask and 4 == 0) null else code
  )

  /**
   * An empty companion still provides a place for serializer lookups.
   */
  companion object
}
