/*
 * Displays every field of one job, received as the Serializable "info" extra, and offers a dial
 * action for its phone number. onCreate must restore the job before initViews, which copies its
 * fields into the layout's text views. onClick either opens the dialer or closes the screen.
 */
package com.ralvivio.app.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.model.JobInfo;

public class JobDetailActivity extends Activity implements View.OnClickListener {

	private JobInfo job;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.job_detail);
		// The key must match the one ClassListActivity puts into the extras.
		job = (JobInfo)getIntent().getSerializableExtra("info");
		initViews();
	}
	
	private void initViews() {
		((TextView)findViewById(R.id.tv_title)).setText(getResources().getString(R.string.app_name));
		LinearLayout ll_back = (LinearLayout)findViewById(R.id.ll_back);
		ll_back.setOnClickListener(this);
		ll_back.setVisibility(View.VISIBLE);
		
		((TextView)findViewById(R.id.tv_zhiweiName)).setText(job.getZhiweiName());
		((TextView)findViewById(R.id.tv_diQu)).setText(job.getDiQu());
		((TextView)findViewById(R.id.tv_publishTime)).setText(job.getPublishTime());
		((TextView)findViewById(R.id.tv_lookNumber)).setText(job.getLookNumber());
		((TextView)findViewById(R.id.tv_money)).setText(job.getMoney());
		((TextView)findViewById(R.id.tv_workTime)).setText(job.getWorkTime());
		((TextView)findViewById(R.id.tv_companyName)).setText(job.getCompanyName());
		((TextView)findViewById(R.id.tv_zhaoNumber)).setText(job.getZhaoNumber());
		((TextView)findViewById(R.id.tv_relName)).setText(job.getRelationPerson());
		((TextView)findViewById(R.id.tv_phone)).setText(job.getPhone());
		// Only this view and the back layout are wired to onClick.
		findViewById(R.id.tv_callPhone).setOnClickListener(this);
		((TextView)findViewById(R.id.tv_jobDescription)).setText(job.getPositionDescrition());
		((TextView)findViewById(R.id.tv_guimo)).setText(job.getGuimo());
		((TextView)findViewById(R.id.tv_xingzhi)).setText(job.getXingzhi());
		((TextView)findViewById(R.id.tv_hangye)).setText(job.getHangye());
		((TextView)findViewById(R.id.tv_address)).setText(job.getCompanyAddress());
		((TextView)findViewById(R.id.tv_introduce)).setText(job.getIntroduce());
		
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.tv_callPhone) {
			// ACTION_DIAL opens the dialer with the number filled in but does not place the call,
			// so no call permission is needed. trim strips surrounding spaces, so " 123 " becomes
			// "tel:123".
			Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + job.getPhone().trim()));
			startActivity(intent);
		}else if (v.getId() == R.id.ll_back) {
			finish();
		}
	}
}
