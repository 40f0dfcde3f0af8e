package app.feed7

import feed.entity2.FeedLayoutEntity

/**
 * The layout of a feed entity, or null when it lacks either view, its feed type or its data
 * version (see [ItemPairMapper.parsePair]).
 */
fun FeedLayout.Companion.parsePair(entity: FeedLayoutEntity): FeedLayout? = ItemPairMapper.parsePair(entity)
