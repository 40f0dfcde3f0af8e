package cleaning

/**
 * The station's self-clean modes under the names app.appliance32.StartCleaningModeAction gives them:
 * each is the [DesiredSelfClean] whose name it matches (empty the dustbin, wash the mop, dry the mop).
 */
object MopDustMode {
    val Clean: DesiredSelfClean = DesiredSelfClean.EmptyDustbin
    val Wash: DesiredSelfClean = DesiredSelfClean.WashMop
    val Dry: DesiredSelfClean = DesiredSelfClean.DryMop
}
