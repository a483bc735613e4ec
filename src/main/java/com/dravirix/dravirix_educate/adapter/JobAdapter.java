/*
 * Binds each job posting to its row, with data binding for most fields and one composed text line
 * for the company details.
 */
package com.dravirix.dravirix_educate.adapter;

import android.content.Context;

import com.dravirix.dravirix_educate.R;
import com.dravirix.dravirix_educate.base.binding.BaseBindingAdapter;
import com.dravirix.dravirix_educate.bean.JobBean;
import com.dravirix.dravirix_educate.databinding.ItemJobBinding;

public class JobAdapter extends BaseBindingAdapter<JobBean, ItemJobBinding> {


    private Context mContext;

    public JobAdapter(Context mContext) {
        super(R.layout.item_job);
        this.mContext = mContext;
    }

    @Override
    protected void bindView(JobBean item, ItemJobBinding binding, int position) {
        binding.setJob(item);
        // The line is company, then two spaces when the listing field is "no" or the listed marker
        // otherwise, then size. For example, company A, listing "no" and size 50 give "A  50".
        binding.tvRem.setText(item.getCompany() + (item.getListe().equals("no") ? "  " : " 已上市 ") + item.getSize());
    }
}
