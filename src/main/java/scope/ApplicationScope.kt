package scope

class ApplicationScope
