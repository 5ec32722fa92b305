/*
 * Binds each RingCutEntity to a ring_list_one row with its title and a fixed rating count of 4,
 * and logs each item's fileUrl as it is bound.
 */
package com.fenridex.ring;

import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenridex.R;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class RingCutAdapter extends BaseQuickAdapter<RingCutEntity, BaseViewHolder> {

    public RingCutAdapter(List data) {
        super(R.layout.ring_list_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RingCutEntity item) {
        helper.setText(R.id.ring_title, item.getAudioTitle());
        RatingBar rb = helper.getView(R.id.ratingbar);
        rb.setCount(4);
        // Only ring_title, profile_image and star_delete are registered, so only taps on these
        // reach the fragment's OnItemChildClickListener.
        helper.addOnClickListener(R.id.ring_title);
        helper.addOnClickListener(R.id.profile_image);
        helper.addOnClickListener(R.id.star_delete);
        Log.e("ring",item.getFileUrl());
    }


}
