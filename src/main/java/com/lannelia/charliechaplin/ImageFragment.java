/*
 * Shows a fixed list of 22 image entries in a ListView and wires the three buttons of its layout.
 * Each entry is built from an image address, a title, a subtitle line and a string resource.
 * onCreateView inflates the layout, fills the list in display order, hands it to
 * ImageFragmentAdapter and then calls setUpViews. setUpViews needs parentView already set and a
 * MenuActivity host, from which it takes the shared ResideMenu. The menu button opens that menu,
 * the image button only shows a short toast, and the video button swaps a ThreadFragment into the
 * activity's main_fragment container through changeFragment.
 */
package com.lannelia.charliechaplin;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.special.ResideMenu.ResideMenu;
import com.lannelia.charliechaplin.adapters.ImageFragmentAdapter;
import com.lannelia.charliechaplin.entities.ImageFragmentItem;

import java.util.ArrayList;

public class ImageFragment extends Fragment{
	/**
	 * Root view inflated in onCreateView; setUpViews finds the buttons in it, so it must be
	 * assigned before that call.
	 */
	private View parentView;
	/**
	 * Menu belonging to the host MenuActivity, fetched in setUpViews and used by both the menu
	 * button and changeFragment.
	 */
	private ResideMenu resideMenu;
	Button btnMenu, btnVideo, btnImage;
	private ListView mListView;
	private ImageFragmentAdapter adapter;
	/**
	 * Entries in display order, handed to the adapter as the same list object.
	 */
	private ArrayList<ImageFragmentItem> list;
	/**
	 * Taken from the container on each onCreateView and used only as the toast's context.
	 */
	Context context;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		parentView = inflater.inflate(R.layout.fragment_image, container, false);
		context = container.getContext();
		mListView = (ListView) parentView.findViewById(R.id.image_fragment_listview);
		// A new list is made each time the view is created, so returning to this fragment does not
		// add the entries a second time.
		list = new ArrayList<ImageFragmentItem>();
		// The first entry uses its own title, subtitle and the quotexx resource; the 21 after it
		// all use the same title with quote00 through quote20, 22 rows in all.
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/charlie%20chaplin/the_tramp_zps23e8888d.jpg", "CHARLIE CHAPLIN", "16/4/1889 – 25/12/1977",
				getResources().getString(R.string.quotexx)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/01_zps0d4dc501.jpg", "QUOTES OF CHAPLIN", "SINCE 1928",
				getResources().getString(R.string.quote00)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/quote%20cl/00_zps0c20c80d.jpg", "QUOTES OF CHAPLIN", "SINCE 1935",
				getResources().getString(R.string.quote01)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/000_zps7575b1ab.jpg", "QUOTES OF CHAPLIN", "SINCE 1930",
				getResources().getString(R.string.quote02)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/02_zps8205ef87.jpg", "QUOTES OF CHAPLIN", "SINCE 1927",
				getResources().getString(R.string.quote03)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/03_zps80e59797.jpg", "QUOTES OF CHAPLIN", "SINCE 1927",
				getResources().getString(R.string.quote04)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/04_zps422445cf.jpg", "QUOTES OF CHAPLIN", "SINCE 1920",
				getResources().getString(R.string.quote05)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/05_zps6b64fd7e.jpg", "QUOTES OF CHAPLIN", "SINCE 1914",
				getResources().getString(R.string.quote06)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/06_zps7ee5db59.jpg", "QUOTES OF CHAPLIN", "SINCE 1918",
				getResources().getString(R.string.quote07)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/07_zpse846717b.jpg", "QUOTES OF CHAPLIN", "SINCE 1933",
				getResources().getString(R.string.quote08)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/08_zpsabe13494.jpg", "QUOTES OF CHAPLIN", "SINCE 1931",
				getResources().getString(R.string.quote09)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/09_zpsb85e976c.jpg", "QUOTES OF CHAPLIN", "SINCE 1928",
				getResources().getString(R.string.quote10)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/10_zps730c4bb4.jpg", "QUOTES OF CHAPLIN", "SINCE 1925",
				getResources().getString(R.string.quote11)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/11_zpsa97553fb.jpg", "QUOTES OF CHAPLIN", "SINCE 1916",
				getResources().getString(R.string.quote12)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/12_zps490d411d.jpg", "QUOTES OF CHAPLIN", "SINCE 1928",
				getResources().getString(R.string.quote13)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/13_zps34e7cd04.jpg", "QUOTES OF CHAPLIN", "SINCE 1937",
				getResources().getString(R.string.quote14)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/15_zpsfcfac435.jpg", "QUOTES OF CHAPLIN", "SINCE 1932",
				getResources().getString(R.string.quote15)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/16_zps8472d1d5.jpg", "QUOTES OF CHAPLIN", "SINCE 1936",
				getResources().getString(R.string.quote16)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/17_zps51f58e28.jpg", "QUOTES OF CHAPLIN", "SINCE 1935",
				getResources().getString(R.string.quote17)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/18_zps3de03c3f.jpg", "QUOTES OF CHAPLIN", "SINCE 1918",
				getResources().getString(R.string.quote18)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/19_zps5ff4ad74.jpg", "QUOTES OF CHAPLIN", "SINCE 1918",
				getResources().getString(R.string.quote19)));
		list.add(new ImageFragmentItem("http://i43.photobucket.com/albums/e392/sampleuser/20_zps77ca4f7c.jpg", "QUOTES OF CHAPLIN", "SINCE 1924",
				getResources().getString(R.string.quote20)));
		
		// The adapter gets the activity as context and this very list, so later changes to list
		// show once the adapter is notified.
		adapter = new ImageFragmentAdapter(getActivity(), list);
		mListView.setAdapter(adapter);
		// Has to follow the inflate above, because setUpViews looks up its buttons in parentView.
		setUpViews();
		
		return parentView;
	}

	
	private void setUpViews() {
		// Throws ClassCastException if the host activity is not a MenuActivity.
		MenuActivity parentActivity = (MenuActivity)getActivity();
		resideMenu = parentActivity.getResideMenu();
		btnMenu = (Button)parentView.findViewById(R.id.btn_menu);
		btnImage = (Button)parentView.findViewById(R.id.btn_image);
		btnVideo = (Button)parentView.findViewById(R.id.btn_video);
		
		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				resideMenu.openMenu();
			}
		});
		
		btnImage.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The image button leads nowhere else; it only confirms with a toast.
				Toast.makeText(context, "Its here", Toast.LENGTH_SHORT).show();
			}
		});
		
		btnVideo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// A fresh ThreadFragment is made on every click, so nothing carries over from an
				// earlier one.
				changeFragment(new ThreadFragment());
			}
		});
	}
	
	/**
	 * Empties the menu's ignored-view list, then replaces whatever is in main_fragment with the
	 * target, tagged "fragment", using a fade transition. The commit is only scheduled, so the
	 * swap happens after this returns.
	 */
	private void changeFragment(Fragment targetFragment){
    	resideMenu.clearIgnoredViewList();
    	getActivity().getSupportFragmentManager().beginTransaction()
    	.replace(R.id.main_fragment, targetFragment, "fragment")
    	.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE)
    	.commit();
    }
}
