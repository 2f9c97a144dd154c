/*
 * Adapts jobs to rows of a separate item layout with five text fields and no look count, using the
 * same view-holder reuse. Rows are inflated once and recycled, with cached views rebound to the
 * current job on each getView. Item ids equal positions.
 */
package com.ralvivio.app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ralvivio.app.R;
import com.ralvivio.app.model.JobInfo;

import java.util.List;

public class JobListAdapter extends BaseAdapter {

	private Context context;
	private List<JobInfo> jobs;

	public JobListAdapter(Context context, List<JobInfo> jobs) {
		this.context = context;
		this.jobs = jobs;
	}

	@Override
	public int getCount() {
		return jobs.size();
	}

	@Override
	public Object getItem(int position) {
		return jobs.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		JobViewHolder holder = null;

		// Only a fresh row pays for inflation and the lookups. Recycled rows reuse the holder from
		// the tag.
		if (convertView == null) {
			holder = new JobViewHolder();
			convertView = View.inflate(context, R.layout.new_list_item, null);
			holder.zhiweiName = (TextView) convertView
					.findViewById(R.id.tv_zhiweiName);
			holder.money = (TextView) convertView.findViewById(R.id.tv_money);
			holder.companyName = (TextView) convertView
					.findViewById(R.id.tv_companyName);
			holder.district = (TextView) convertView.findViewById(R.id.tv_diQu);
			holder.publishTime = (TextView) convertView
					.findViewById(R.id.tv_publishTime);
			// The tag links this row to its holder for later recycling.
			convertView.setTag(holder);
		} else {
			holder = (JobViewHolder) convertView.getTag();
		}

		// All five fields are overwritten so a recycled row never keeps stale text.
		JobInfo job = jobs.get(position);

		holder.zhiweiName.setText(job.getZhiweiName());
		holder.money.setText(job.getMoney());
		holder.companyName.setText(job.getCompanyName());
		holder.district.setText(job.getDiQu());
		holder.publishTime.setText(job.getPublishTime());

		return convertView;
	}

	/**
	 * Holds the five text views of one row, matching new_list_item.
	 */
	class JobViewHolder {
		TextView zhiweiName;
		TextView money;
		TextView companyName;
		TextView district;
		TextView publishTime;
	}
}
