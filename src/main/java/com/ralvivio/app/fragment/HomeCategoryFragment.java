/*
 * Category screen: it inflates the homelist layout, sets its title and registers itself as the
 * click listener on seven category rows. A tap stores the matching category name under the "title"
 * key of a Bundle and opens ClassListActivity with that Bundle.
 */
package com.ralvivio.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.activitys.ClassListActivity;
import com.ralvivio.app.jobs.IntentUtils;

public class HomeCategoryFragment extends Fragment implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.homelist, container, false);
		initViews(view);
		return view;
	}

	private void initViews(View view) {
		TextView title = (TextView) view.findViewById(R.id.tv_title);
		title.setText("分类");
		// Each id registered here needs a matching case in onClick, or tapping it opens the list
		// without any title.
		view.findViewById(R.id.rl_zonghe).setOnClickListener(this);
		view.findViewById(R.id.rl_linshi).setOnClickListener(this);
		view.findViewById(R.id.rl_jiajiao).setOnClickListener(this);
		view.findViewById(R.id.rl_chuandan).setOnClickListener(this);
		view.findViewById(R.id.rl_cuxiao).setOnClickListener(this);
		view.findViewById(R.id.rl_liyi).setOnClickListener(this);
		view.findViewById(R.id.rl_wenjuan).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Bundle b = new Bundle();
		switch (v.getId()) {
		case R.id.rl_zonghe:
			b.putString("title", "综合服务");
			break;
		case R.id.rl_linshi:
			b.putString("title", "临时工人");
			break;
		case R.id.rl_jiajiao:
			b.putString("title", "家政家教");
			break;
		case R.id.rl_chuandan:
			b.putString("title", "传单派发");
			break;
		case R.id.rl_cuxiao:
			b.putString("title", "促销导购");
			break;
		case R.id.rl_liyi:
			b.putString("title", "礼仪模特");
			break;
		case R.id.rl_wenjuan:
			b.putString("title", "问卷调查");
			break;

		// An unmatched id leaves the Bundle empty, but ClassListActivity is still launched.
		default:
			break;
		}
		IntentUtils.startActivity(this.getActivity(), ClassListActivity.class,
				b);
	}
}
