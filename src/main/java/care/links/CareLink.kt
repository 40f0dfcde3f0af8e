package care.links

/** The care screens a care menu links to; each entry's name is the route of its screen in the care navigation. */
enum class CareLink {
    ToInterstitialSteps,
    ToInterstitialTips,
}
