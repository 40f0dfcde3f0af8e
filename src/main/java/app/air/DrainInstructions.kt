package app.air

class DrainInstructions
