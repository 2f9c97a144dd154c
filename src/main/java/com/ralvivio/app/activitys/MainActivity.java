/*
 * Hosts three bottom tabs, each backed by a fragment kept by tag in one shared container, and
 * posts an update check on start. selectTab runs one transaction that hides every existing tab
 * fragment and resets all tab styles. It then highlights the chosen tab and either adds its
 * fragment the first time or shows the cached one. The view arrays, icon arrays and tab indexes 0
 * to 2 must stay parallel. ok() shows a non-cancelable progress dialog and starts a download whose
 * callback receives that dialog.
 */
package com.ralvivio.app.activitys;

import a.a.a.e_2;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.listener.OkListener;
import com.ralvivio.app.jobs.ApiUrls;
import com.ralvivio.app.jobs.DialogUtils;
import com.ralvivio.app.jobs.HttpRequester;
import com.ralvivio.app.fragment.HomeCategoryFragment;
import com.ralvivio.app.fragment.LatestJobFragment;
import com.ralvivio.app.fragment.PublishFragment;
import com.ralvivio.app.view.UpdateProgressDialog;

public class MainActivity extends FragmentActivity implements
		View.OnClickListener, OkListener {
	
	/**
	 * Index i is tab i. The order must match the id arrays in bindMenuViews.
	 */
	private int[] defaultIcons = {R.mipmap.home_default, R.mipmap.invitation_default, R.mipmap.more_default};
	private int[] checkedIcons = {R.mipmap.home_checked, R.mipmap.invitation_checked, R.mipmap.more_checked};
	
	private ImageView[] menuIcons;
	private TextView[] menuTitles;
	private RelativeLayout[] menuLayouts;
	
	private FragmentManager fragmentManager;
	
	/**
	 * These tags are the only way selectTab and hideAllFragments find existing fragments, which
	 * keeps one instance per tab.
	 */
	private static final String FRAGMENT_INDEX_TAG = "index";
	private static final String FRAGMENT_INVITE_TAG = "invite";
	private static final String FRAGMENT_MORE_TAG = "more";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		loadingDialog = DialogUtils.getDialog(this);
		bindMenuClicks();
		// The view arrays must be filled before selectTab(0), which indexes them.
		bindMenuViews();
		
		// fragmentManager must be set before selectTab uses it.
		fragmentManager = getSupportFragmentManager();
		selectTab(0);
		
		requestData();
	}
	
	private void requestData(){
		a.a.a.f.b_2 params = new a.a.a.f.b_2();
		// Posts one fixed form parameter to the update URL. The start, success and failure
		// listeners each hold this activity.
		params.put("market_name", "juzhuanqian_taobao_show");
		HttpRequester.getInstance().getDataByPost(ApiUrls.updateUrl, params, 
				new MainStartListener(this), 
				new MainSuccessListener(this), 
				new MainFailListener(this));
	}
	
	final void postUpdateDialog(){
		// new Handler() binds to the calling thread's looper, so the runnable runs on that thread
		// after 500 ms.
		new Handler().postDelayed(new MainUpdateDialogRunnable(this), 500);
	}
	
	Dialog loadingDialog;
	
	private void bindMenuClicks(){
		findViewById(R.id.r_menu_1).setOnClickListener(this);
		findViewById(R.id.r_menu_2).setOnClickListener(this);
		findViewById(R.id.r_menu_4).setOnClickListener(this);
	}
	private void bindMenuViews(){
		// Position i in these three arrays belongs to tab i, so the loop below fills parallel view
		// arrays.
		int[] icons = new int[]{R.id.i_menu_1, R.id.i_menu_2, R.id.i_menu_4};
		int[] titles = new int[]{R.id.t_menu_1, R.id.t_menu_2, R.id.t_menu_4};
		int[] layouts = new int[]{R.id.r_menu_1, R.id.r_menu_2, R.id.r_menu_4};
		
		menuIcons = new ImageView[icons.length];
		menuTitles = new TextView[titles.length];
		menuLayouts = new RelativeLayout[layouts.length];
		
		for(int i = 0; i < icons.length; i++){
			menuIcons[i] = (ImageView) findViewById(icons[i]);
			menuTitles[i] = (TextView) findViewById(titles[i]);
			menuLayouts[i] = (RelativeLayout) findViewById(layouts[i]);
		}
	}
	
	private void selectTab(int item){
		HomeCategoryFragment homeFragment;
		LatestJobFragment latestFragment;
		PublishFragment publishFragment;
		
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Hiding and resetting everything first means only the chosen tab ends up visible and
		// highlighted.
		hideAllFragments(transaction);
		resetTabs();
		
		switch (item) {
			case 0:
				menuIcons[0].setImageResource(checkedIcons[0]);
				menuTitles[0].setTextColor(getResources().getColor(R.color.white));
				menuLayouts[0].setBackgroundColor(getResources().getColor(R.color.blue));
				homeFragment = (HomeCategoryFragment)fragmentManager.findFragmentByTag(FRAGMENT_INDEX_TAG);
				// A null result means the tab's first visit. Adding with the tag lets later calls
				// find it.
				if(homeFragment == null){
					transaction.add(R.id.fl_menu_container, new HomeCategoryFragment(), FRAGMENT_INDEX_TAG);
				}else{
					transaction.show(homeFragment);
					// show() alone does not rerun the fragment's onResume, so it is called
					// directly to refresh the tab.
					homeFragment.onResume();
				}
				break;
			case 1:
				menuIcons[1].setImageResource(checkedIcons[1]);
				menuTitles[1].setTextColor(getResources().getColor(R.color.white));
				menuLayouts[1].setBackgroundColor(getResources().getColor(R.color.blue));
				latestFragment = (LatestJobFragment)fragmentManager.findFragmentByTag(FRAGMENT_INVITE_TAG);
				if(latestFragment == null){
					transaction.add(R.id.fl_menu_container, new LatestJobFragment(), FRAGMENT_INVITE_TAG);
				}else{
					transaction.show(latestFragment);
					latestFragment.onResume();
				}
				break;
			case 2:
				menuIcons[2].setImageResource(checkedIcons[2]);
				menuTitles[2].setTextColor(getResources().getColor(R.color.white));
				menuLayouts[2].setBackgroundColor(getResources().getColor(R.color.blue));
				publishFragment = (PublishFragment)fragmentManager.findFragmentByTag(FRAGMENT_MORE_TAG);
				if(publishFragment == null){
					transaction.add(R.id.fl_menu_container, new PublishFragment(), FRAGMENT_MORE_TAG);
				}else{
					transaction.show(publishFragment);
					publishFragment.onResume();
				}
				break;
		}
		// commit applies the hide, add and show steps as one change.
		transaction.commit();
	}
	
	private void hideAllFragments(FragmentTransaction transaction){
		HomeCategoryFragment homeFragment;
		LatestJobFragment latestFragment;
		PublishFragment publishFragment;
		
		homeFragment = (HomeCategoryFragment)fragmentManager.findFragmentByTag(FRAGMENT_INDEX_TAG);
		if(homeFragment != null){
			transaction.hide(homeFragment);
		}
		latestFragment = (LatestJobFragment)fragmentManager.findFragmentByTag(FRAGMENT_INVITE_TAG);
		if(latestFragment != null){
			transaction.hide(latestFragment);
		}
		publishFragment = (PublishFragment)fragmentManager.findFragmentByTag(FRAGMENT_MORE_TAG);
		if(publishFragment != null){
			transaction.hide(publishFragment);
		}
		
	}
	
	private void resetTabs(){
		for(int i = 0; i < menuIcons.length; i++){
			menuIcons[i].setImageResource(defaultIcons[i]);
			menuTitles[i].setTextColor(getResources().getColor(R.color.textgray));
			menuLayouts[i].setBackgroundColor(getResources().getColor(R.color.tab_one));
		}
	}

	@Override
	public void onClick(View v) {
		// r_menu_4 maps to tab 2, matching the third slot of the arrays.
		switch (v.getId()) {
			case R.id.r_menu_1:
				selectTab(0);
				break;
			case R.id.r_menu_2:
				selectTab(1);
				break;
			case R.id.r_menu_4:
				selectTab(2);
				break;
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		com.a.a.g.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		com.a.a.g.onPause(this);
	}
	
	@Override
	public void ok() {
		UpdateProgressDialog dialog = new UpdateProgressDialog(this, R.style.MyDialog);
        dialog.show();
        // Not cancelable, so the dialog stays up for the whole download.
        dialog.setCancelable(false);
        // The APK is written to a fixed external-storage path, and the callback gets the dialog to
        // update or close.
        new e_2().download(ApiUrls.apkUrl, "/mnt/sdcard/testapk.apk", new MainApkDownloadCallback(this, dialog));
	}
}
