package app.network

/** The endpoints of an appliance's local ECP provisioning interface. */
enum class FeedItem {
    CLOSE,
    CONNECT,
    GET_INFO,
    GET_INFO_ON_CHANGE,
    WIFI_SCAN,
    UAR,
}
