package app.programs

class ProgramChecker
