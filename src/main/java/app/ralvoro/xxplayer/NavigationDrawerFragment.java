/*
 * Builds the drawer's list in code from the drawer_items string array and ties it to a
 * DrawerLayout and toolbar. setup must run before closeDrawer, isDrawerOpen or any tap, because
 * those use the layout and container view that setup stores. A tap closes the drawer first and
 * then reports the position.
 */
package app.ralvoro.xxplayer;

import android.app.Fragment;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * The drawer's list. A tap closes the drawer and hands the position to the activity, which must
 * implement NavigationDrawerCallbacks; the toolbar's toggle opens it.
 */
public class NavigationDrawerFragment extends Fragment implements AdapterView.OnItemClickListener {

	private DrawerLayout mDrawerLayout;
	/**
	 * The view found by the id passed to setup. DrawerLayout opens, closes and tests the drawer by
	 * this view, not by gravity.
	 */
	private View mFragmentContainerView;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ListView list = new ListView(getActivity());
		// An opaque white background, so the page behind the drawer does not show through the
		// list.
		list.setBackgroundColor(0xFFFFFFFF);
		list.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.drawer_items)));
		list.setOnItemClickListener(this);
		return list;
	}

	public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
		mFragmentContainerView = getActivity().findViewById(fragmentId);
		mDrawerLayout = drawerLayout;
		ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar,
				R.string.drawer_open, R.string.drawer_close);
		drawerLayout.addDrawerListener(toggle);
		// syncState makes the toggle's icon match whether the drawer is open right now.
		toggle.syncState();
	}

	public void closeDrawer() {
		mDrawerLayout.closeDrawer(mFragmentContainerView);
	}

	public boolean isDrawerOpen() {
		return mDrawerLayout.isDrawerOpen(mFragmentContainerView);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		closeDrawer();
		((NavigationDrawerCallbacks) getActivity()).onNavigationDrawerItemSelected(position);
	}
}
