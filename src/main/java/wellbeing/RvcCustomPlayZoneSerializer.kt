package wellbeing

import feed.entity.FeedEntityConverter

/** The [core.codec.Converter] of [RvcCustomPlayZone], as its serializer holder hands it out. */
object RvcCustomPlayZoneSerializer : FeedEntityConverter<RvcCustomPlayZone>(RvcCustomPlayZone.serializer())
