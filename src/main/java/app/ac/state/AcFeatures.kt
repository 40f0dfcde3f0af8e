package app.ac.state

/** The features an air conditioner's product info names. */
data class AcFeatures(
    val items: List<String>,
)
