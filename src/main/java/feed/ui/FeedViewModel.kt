package feed.ui

class FeedViewModel
