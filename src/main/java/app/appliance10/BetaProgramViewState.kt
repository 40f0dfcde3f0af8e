/*
 * Nine text fields for the beta program page, each empty in the placeholder state.
 */
package app.appliance10

data class BetaProgramViewState(
    val imageToken: String,
    val title: String,
    val joinBetaButton: String,
    val header: String,
    val intro: String,
    val getStartedHeader: String,
    val getStartedInfo1: String,
    val getStartedInfo2: String,
    val stopTesting: String
)
