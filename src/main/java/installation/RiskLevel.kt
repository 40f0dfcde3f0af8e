package installation

/** How risky a product's installation is. */
enum class RiskLevel {
    Low,
    MediumLow,
    Medium,
    MediumHigh,
    High,
}
