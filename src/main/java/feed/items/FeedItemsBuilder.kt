package feed.items

class FeedItemsBuilder
