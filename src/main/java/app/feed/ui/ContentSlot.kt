package app.feed.ui

class ContentSlot
