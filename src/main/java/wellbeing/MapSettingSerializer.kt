package wellbeing

import feed.entity.FeedEntityConverter

/** The [core.codec.Converter] of [MapSetting], as its serializer holder hands it out. */
object MapSettingSerializer : FeedEntityConverter<MapSetting>(MapSetting.serializer())
