package app.coolingcontrol

class CoolingViewModel
