package app.permissions.status

/**
 * Where a runtime permission stands: not asked yet ([PENDING]), allowed ([GRANTED]) or refused
 * ([NOT_GRANTED]). The permission screens' switch tables (PermissionStatusMapping,
 * PermissionStateMap) branch on these three.
 */
enum class PermissionStatus {
    PENDING,
    GRANTED,
    NOT_GRANTED,
}
