/*
 * Global game settings as public static fields: version string and zoom factor.
 */
package at.dratera.main;

public class GameVars {

	public static String VERSION = "0.0.5";

	public static double ZOOM = 3.5;

}
