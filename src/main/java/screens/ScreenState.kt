package screens

/** The state of a page: [contentState] says whether its content is loading (true, or a status named LOADING). */
class ScreenState(val contentState: Any? = null)
