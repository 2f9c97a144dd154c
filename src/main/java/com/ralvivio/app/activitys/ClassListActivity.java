/*
 * Shows the jobs of one category, chosen by the "title" intent extra, and opens a detail screen
 * for the tapped row. initViews uses the title both as the header text and to pick the JobCatalog
 * list that backs the adapter. The same list is indexed on click, so a row position maps straight
 * to a job.
 */
package com.ralvivio.app.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.adapter.ClassListAdapter;
import com.ralvivio.app.jobs.IntentUtils;
import com.ralvivio.app.jobs.JobCatalog;
import com.ralvivio.app.model.JobInfo;

import java.util.List;

public class ClassListActivity extends Activity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	private String title; // 详细列表的标题

	private ListView listView;
	private ClassListAdapter adapter;

	private List<JobInfo> jobs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.classlist);
		// The title is read before initViews because initViews dereferences it.
		title = getIntent().getStringExtra("title");
		initViews();
	}

	private void initViews() {
		((TextView) findViewById(R.id.tv_title)).setText(title);
		LinearLayout ll_back = (LinearLayout) findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		ll_back.setVisibility(View.VISIBLE);

		JobCatalog jobCatalog = new JobCatalog();
		// The match is exact string equality against seven fixed category titles, and only the
		// first matching branch assigns jobs.
		if (title.equals("综合服务")) {
			jobs = jobCatalog.getZongHeList();
		} else if (title.equals("临时工人")) {
			jobs = jobCatalog.getLinshi();
		} else if (title.equals("家政家教")) {
			jobs = jobCatalog.getJiaZheng();
		} else if (title.equals("传单派发")) {
			jobs = jobCatalog.getChandan();
		} else if (title.equals("促销导购")) {
			jobs = jobCatalog.getCuxiao();
		} else if (title.equals("礼仪模特")) {
			jobs = jobCatalog.getLiyi();
		} else if (title.equals("问卷调查")) {
			jobs = jobCatalog.getWenJuan();
		}
		listView = (ListView) findViewById(R.id.lv_listView);
		adapter = new ClassListAdapter(this, jobs);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.ll_back) {
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter shows this same list with no header rows, so position indexes it directly.
		JobInfo job = jobs.get(position);
		Bundle extras = new Bundle();
		// The job travels as a Serializable under "info", the key JobDetailActivity reads back.
		extras.putSerializable("info", job);
		IntentUtils.startActivity(this, JobDetailActivity.class, extras);
	}
}
