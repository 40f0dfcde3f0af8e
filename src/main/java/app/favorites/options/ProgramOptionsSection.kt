package app.favorites.options

class ProgramOptionsSection
