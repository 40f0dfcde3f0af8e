package linking

/** Why an app-to-app authorization failed, as its redirect reports it (OAuth's error codes). */
enum class LinkError(val code: String) {
    SERVER_ERROR("server_error"),
    ACCESS_DENIED("access_denied"),
}
