/*
 * Binds each StarRingEntity to a ring_star_list_one row that shows its title and album. Four child
 * views are registered for clicks. StarFragment opens the detail screen for the title, type and
 * image, and deletes the entry for star_delete.
 */
package com.fenridex.ring;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenridex.R;

import java.util.List;

public class RingStarAdapter extends BaseQuickAdapter<StarRingEntity, BaseViewHolder> {
    public RingStarAdapter(List data) {
        super(R.layout.ring_star_list_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StarRingEntity entity) {
        helper.setText(R.id.ring_title, entity.getAudioTitle());
        // Concatenation turns a null album into the text "null".
        helper.setText(R.id.ring_type, "" + entity.getAudioAlbum());
        helper.addOnClickListener(R.id.ring_title);
        helper.addOnClickListener(R.id.ring_type);
        helper.addOnClickListener(R.id.profile_image);
        helper.addOnClickListener(R.id.star_delete);
    }
}
