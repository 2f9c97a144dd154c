/*
 * Lists the jobs from JobCatalog's getZongHeList, ordered by descending publishTime, and opens
 * JobDetailActivity for the tapped one. initView sorts the list before handing it to
 * JobListAdapter, and onItemClick indexes that same list, so list positions match the rows.
 */
package com.ralvivio.app.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.activitys.JobDetailActivity;
import com.ralvivio.app.adapter.JobListAdapter;
import com.ralvivio.app.jobs.IntentUtils;
import com.ralvivio.app.jobs.JobCatalog;
import com.ralvivio.app.model.JobInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LatestJobFragment extends Fragment implements AdapterView.OnItemClickListener {

	private ListView listView;
	private JobListAdapter adapter;
	private List<JobInfo> jobList;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.classlist, container, false);
		initView(view);
		return view;
	}

	private void initView(View view) {
		TextView title = (TextView) view.findViewById(R.id.tv_title);
		title.setText("最新");
		JobCatalog catalog = new JobCatalog();
		jobList = catalog.getZongHeList();
		listView = (ListView) view.findViewById(R.id.lv_listView);
		// Sorting happens in place and before the adapter is built, so the adapter gets the list
		// already in order.
		Collections.sort(jobList, new DateComparator());
		adapter = new JobListAdapter(getActivity(), jobList);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	/**
	 * Compares publishTime as plain strings in reverse, so the larger string comes first: "9"
	 * sorts before "10" because the character 9 is greater than 1, and a null publishTime throws.
	 */
	class DateComparator implements Comparator {

		@Override
		public int compare(Object lhs, Object rhs) {
			JobInfo jobInfo = (JobInfo) lhs;
			JobInfo jobInfo2 = (JobInfo) rhs;
			return jobInfo2.getPublishTime().compareTo(jobInfo.getPublishTime());
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Using position directly on jobList holds only while the ListView has no header views.
		JobInfo jobInfo = jobList.get(position);
		Bundle mBundle = new Bundle();
		mBundle.putSerializable("info", jobInfo);
		IntentUtils.startActivity(getActivity(), JobDetailActivity.class,
				mBundle);
	}

}
