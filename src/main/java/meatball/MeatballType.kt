package meatball

/** What a meatball menu row opens: the dehumidifier's dust filter or particle filter screen. */
enum class MeatballType {
    ShowDehumidifierDustFilter,
    ShowDehumidifierParticleFilter,
}
