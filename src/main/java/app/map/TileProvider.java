package app.map;

/**
 * The provider of a robot map's tiles that a robot's history screen is shown with
 * (app.ui7.ScreenContentLambda kind 7). Its callers only name it in a cast and a parameter.
 */
public final class TileProvider {
}
