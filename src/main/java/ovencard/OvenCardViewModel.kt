package ovencard

class OvenCardViewModel
