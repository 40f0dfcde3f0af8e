package programs

class ProgramSelection
