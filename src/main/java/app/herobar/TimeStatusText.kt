package app.herobar

class TimeStatusText
