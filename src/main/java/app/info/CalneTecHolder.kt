package app.info

class CalneTecHolder
