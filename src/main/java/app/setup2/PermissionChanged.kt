package app.setup2

import app.permissions.PermissionType as Permission

/**
 * Message reporting whether a permission was granted or revoked.
 */
public data class PermissionChanged(
  public val permission: Permission,
  public val granted: Boolean,
) : SetupMessage() {
  /** Whether the setup checks its permissions again after this change: it does once one is granted. */
  public val shouldRecheck: Boolean get() = granted
}
