/*
 * Callback through which a navigation drawer reports the position of the chosen item.
 */
package app.ralvoro.xxplayer;

public interface NavigationDrawerCallbacks {
    void onNavigationDrawerItemSelected(int position);
}
