/*
 * Binds each RingEntity to a ring_list_one row, showing its title and album, and registers no
 * child-click targets.
 */
package com.fenridex.ring;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenridex.R;
import com.whinc.widget.ratingbar.RatingBar;

import java.util.List;

public class RingAdapter extends BaseQuickAdapter<RingEntity, BaseViewHolder> {

    public RingAdapter(List data) {
        super(R.layout.ring_list_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RingEntity item) {
        helper.setText(R.id.ring_title, item.getAudioTitle());
        // Concatenating with an empty string turns a null album into the text "null".
        helper.setText(R.id.ring_type, item.getAudioAlbum() + "");
        RatingBar rb = helper.getView(R.id.ratingbar);
        // Every row gets a count of 4 whatever the item holds.
        rb.setCount(4);
    }
}
