package app.ralvoro.xxplayer;

/**
 * App-wide switches.
 */
public class Vdxx_const {
	/** When true the AdMob and Heli ad code runs. */
	public static boolean isActive_adMob = true;
}
