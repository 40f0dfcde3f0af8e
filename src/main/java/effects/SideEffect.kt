package effects

class SideEffect
