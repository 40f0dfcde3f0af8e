package modetexts

class CookModeTextsFactory
