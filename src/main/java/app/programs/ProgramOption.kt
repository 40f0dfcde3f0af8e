package app.programs

class ProgramOption
