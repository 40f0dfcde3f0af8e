package input

class InputState
