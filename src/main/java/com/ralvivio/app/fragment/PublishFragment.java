/*
 * Inflates the more layout and sets its title text; no listeners or data are attached here, so the
 * screen shows only what that layout defines.
 */
package com.ralvivio.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvivio.app.R;

public class PublishFragment extends Fragment {
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.more, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		TextView title = (TextView) view.findViewById(R.id.tv_title);
		title.setText("发布");
	}

}
