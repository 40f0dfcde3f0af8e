package app.icons

class GoogleLogo
