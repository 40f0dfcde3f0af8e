package app.landing

class LandingViewState
