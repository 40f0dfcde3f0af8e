package app.api

/** The cloud service of the feed (its items and their actions); a stand-in answers in a run. */
interface FeedService
