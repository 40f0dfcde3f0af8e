package alerts

/** The kinds of alert that the account session raises with [ShowAlert]. */
enum class AlertType {
    /** The account has been deactivated on the server (error "cas_1424"). */
    DEACTIVATED_ACCOUNT,
}
