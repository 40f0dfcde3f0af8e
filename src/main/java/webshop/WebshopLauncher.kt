package webshop

class WebshopLauncher
