package feed.effects

class FeedErrorEffect
