package app.query

/** Where a screen's view model reads its data from; handed to [source.SourceViewModel] when it is built. */
class ViewSource
