package app.webcontent

class LinkTarget
