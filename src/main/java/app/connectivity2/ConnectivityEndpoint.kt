package app.connectivity2

/** Backend endpoints, by HTTP verb and path (checked against the registered endpoints). */
enum class ConnectivityEndpoint(val verb: String, val url: String) {
    GET_FEED("GET", "GET_FEED"),
}
