package viewdata

class DefaultFeedStyle
