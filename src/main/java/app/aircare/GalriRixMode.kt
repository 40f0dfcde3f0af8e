package app.aircare

/** The air conditioner's swing modes as its option screen animates them: four of one model line, four of the other. */
enum class GalriRixMode {
    FujiSwing,
    FujiFrontBack,
    FujiFront,
    FujiNoSwing,
    VerbierNoSwing,
    VerbierWide,
    VerbierNarrow,
    VerbierNaturalBreeze,
}
