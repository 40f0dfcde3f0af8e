/*
 * Pairs a supported flag with the DorreVoData payload it describes.
 */
package app.dorrevo

data class DorreVo(
    val isSupported: Boolean,
    val dorreVoData: DorreVoData
)
