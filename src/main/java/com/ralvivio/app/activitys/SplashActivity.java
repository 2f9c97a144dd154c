/*
 * Launch screen that either runs a one-time swipe guide or waits briefly and then opens
 * MainActivity. onCreate reads the firstEnter preference. If it is unset, the four guide images go
 * into a ViewPager, and the user leaves by tapping the last image or flinging right to left on it.
 * Otherwise SplashHandler gets message 0 after 2.5 seconds. Each of these exits calls enterMain.
 */
package com.ralvivio.app.activitys;

import android.app.Activity;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ralvivio.app.R;
import com.ralvivio.app.adapter.ViewPagerAdapter;
import com.ralvivio.app.jobs.BitmapUtils;
import com.ralvivio.app.jobs.IntentUtils;
import com.ralvivio.app.jobs.PrefKeys;
import com.ralvivio.app.jobs.SharedPrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class SplashActivity extends Activity implements ViewPager.OnPageChangeListener {

	SoundPool soundPool; // 声明一个SoundPool
	int soundId = 0; // 定义一个变量，装载音频
	/** view数组 */
	private List<View> pageViews;
	/**
	 * Built with the activity, so it posts to the thread that constructs the activity; onDestroy
	 * clears its pending messages.
	 */
	private Handler handler = new SplashHandler(this);
	
	/** 引导页图片数组 */
	private static final int[] guideImages = new int[] { R.mipmap.guide_one,
			R.mipmap.guide_two, R.mipmap.guide_three, R.mipmap.guide_four };

	/** 定义ViewPager对象 */
	private ViewPager viewPager;
	/** ViewPager适配器 对象 */
	private ViewPagerAdapter pagerAdapter;
	/** 记录当前选中位置 */
	private int currentPage;
	/** 手势控制 */
	private GestureDetector gestureDetector;
	/** 手势滑动的最小距离 */
	private int flingDistance = 40;

	/** 触屏事件交给手势处理 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// The detector reports true when the fling listener navigates away; the event is turned
		// into a cancel so the ViewPager drops the half-handled swipe, yet it is still dispatched.
		if (gestureDetector.onTouchEvent(ev)) {// 如果有手势事件，设置触屏事件为无操作
			ev.setAction(MotionEvent.ACTION_CANCEL);
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		// 更新在线配置
		com.a.a.g.updateOnlineConfig(this);
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		gestureDetector = new GestureDetector(this, new SplashFlingListener());

		com.a.a.g.openActivityDurationTrack(false);
		soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
		soundId = soundPool.load(this, R.raw.gold, 0);
		// The default false makes a fresh install or cleared data show the guide; true is stored
		// by the last-page tap or fling.
		boolean isFirstEnter = SharedPrefsUtils.getBoolean(
				SplashActivity.this, PrefKeys.firstEnter, false);
		if (!isFirstEnter) {
			Log.i("dev", "进了guide");
			showGuidePages();
		} else {
			Log.i("dev", "进了handler");
			// Message 0 makes SplashHandler call enterMain after 2500 ms; onDestroy removes it if
			// the user leaves sooner.
			handler.sendEmptyMessageDelayed(0, 2500);
		}
	}

	

	/**
	 * Keeps currentPage in step with the ViewPager for the last-page check in onFling; with four
	 * images, only indexes 0 to 3 are accepted.
	 */
	private void selectPage(int page) {
		if (page < 0 || page > guideImages.length - 1)
			return;
		if (currentPage == page)
			return;
		currentPage = page;
		
	}

	/** 显示引导页面 */
	private void showGuidePages() {
		// 显示引导图片
		viewPager.setVisibility(View.VISIBLE);
		pageViews = new ArrayList<View>();
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		for (int i = 0; i < guideImages.length; i++) {
			ImageView imageView = new ImageView(this);
			imageView.setScaleType(ImageView.ScaleType.FIT_XY);
			imageView.setLayoutParams(params);
			imageView.setImageBitmap(BitmapUtils.readBitMap(this, guideImages[i]));
			// Only the last page gets a click listener, so taps on earlier pages do nothing beyond
			// normal paging.
			if (i == guideImages.length - 1) {
				imageView.setOnClickListener(new GuideClickListener(this));
			}
			pageViews.add(imageView);
		}
		pagerAdapter = new ViewPagerAdapter(pageViews);
		viewPager.setAdapter(pagerAdapter);
		viewPager.setOnPageChangeListener(this);
	}

	/** 开启主界面 */
	final void enterMain() {
		// finish drops the splash from the back stack, so Back from MainActivity does not come
		// back here.
		IntentUtils.startActivity(this, MainActivity.class, null);
		finish();
	}
	

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int page) {
		selectPage(page);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	/** 手势控制 */
	private class SplashFlingListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			boolean flag = false;
			// Example on the last page: a fling from x=300 to x=250 gives 50, which wins if
			// vertical travel is under 50, and 50 >= 40 enters the main screen; the reverse fling
			// gives -50, which passes the outer test but fails the inner one.
			if (currentPage == guideImages.length - 1) {// 当前为最后一页
				if (Math.abs(e1.getX() - e2.getX()) > Math.abs(e1.getY()
						- e2.getY())) {
					if (e1.getX() - e2.getX() <= -flingDistance
							|| e1.getX() - e2.getX() >= flingDistance) {
						if (e1.getX() - e2.getX() >= flingDistance) {
							SharedPrefsUtils.putBoolean(SplashActivity.this,
									PrefKeys.firstEnter, true);
							enterMain();
							flag = true;
						}
					}
				}
			}
			return flag;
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
	protected void onDestroy() {
		// Removing the delayed message keeps enterMain from starting MainActivity after this
		// activity is gone.
		handler.removeCallbacksAndMessages(null);
		soundPool.release();
		super.onDestroy();
	}

	
}
