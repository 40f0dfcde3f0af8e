package app.setup2

/** One entry of a category's screen contents, as the yellow setup screen lists them. */
class AlMainInfo
