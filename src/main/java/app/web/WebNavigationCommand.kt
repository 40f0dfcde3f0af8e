package app.web

/** What a web page's toolbar asks its web view to do, in the order its handler tells them apart. */
enum class WebNavigationCommand { GO_BACK, GO_FORWARD, RELOAD, STOP_LOADING }
