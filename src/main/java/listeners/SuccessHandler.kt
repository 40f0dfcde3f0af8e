package listeners

class SuccessHandler
