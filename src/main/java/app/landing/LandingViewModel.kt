package app.landing

class LandingViewModel
