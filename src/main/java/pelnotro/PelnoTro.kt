package pelnotro

data class PelnoTro(
    val ecoScore: PelnoTroScale?,
    val energyScore: PelnoTroScale?,
    val waterScore: PelnoTroScale?
) {
    // True when the energy or the water score is missing
    val isPartial = energyScore == null || waterScore == null
}
