package options

class ProgramOption
