package app.herobar

class CurrentProgramText
