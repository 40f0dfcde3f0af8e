package banner

/** A banner as it is read out: its [description]. */
data class BannerState(val description: String)
