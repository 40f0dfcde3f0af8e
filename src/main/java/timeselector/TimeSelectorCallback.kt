package timeselector

/**
 * The time selector's callback as its restart lambda (app/feed/nav/ContentLambda.java, variant 2) holds
 * it: seen only in that cast and parameter, no members.
 */
interface TimeSelectorCallback
