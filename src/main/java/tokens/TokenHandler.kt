package tokens

class TokenHandler
