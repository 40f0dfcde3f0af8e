package viewdata

class TimeItem
