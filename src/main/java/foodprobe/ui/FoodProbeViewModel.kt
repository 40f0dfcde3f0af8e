package foodprobe.ui

class FoodProbeViewModel
