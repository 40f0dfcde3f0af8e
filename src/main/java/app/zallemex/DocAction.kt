package app.zallemex

/** One item of the bullet list on the suggested-settings screen. */
class DocAction
