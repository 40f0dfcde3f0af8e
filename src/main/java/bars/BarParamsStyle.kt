package bars

class BarParamsStyle
