package layout

class LayoutRepository
