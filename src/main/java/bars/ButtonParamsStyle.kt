package bars

class ButtonParamsStyle
