package app.fan

import app.api.TextKey

/** A range of fan speeds as the picker offers it: the keys of its title and subtitle texts. */
class FanSpeedRange(
    private val titleKey: TextKey? = null,
    private val subtitleKey: TextKey? = null,
) {
    fun title(): TextKey? = titleKey

    fun subtitle(): TextKey? = subtitleKey
}
