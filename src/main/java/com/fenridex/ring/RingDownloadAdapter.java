/*
 * Binds each RingEntity to one row of the ring_download_list_one layout. Each row shows the title,
 * the album and a fixed bell image loaded by Glide into the circular avatar. Clicks on five child
 * views are registered, so the host's child-click listener decides what each tap does.
 */
package com.fenridex.ring;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenridex.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class RingDownloadAdapter extends BaseQuickAdapter<RingEntity, BaseViewHolder> {
    public RingDownloadAdapter(List data) {
        super(R.layout.ring_download_list_one, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RingEntity item) {
        helper.setText(R.id.ring_title, item.getAudioTitle());
        // Concatenating with an empty string turns a null album into the text "null" rather than
        // passing null to the view.
        helper.setText(R.id.ring_type, "" + item.getAudioAlbum());
        Glide.with(mContext).load(R.drawable.bell_ring).into((CircleImageView) helper.getView(R.id.profile_image));
        helper.addOnClickListener(R.id.download_delete);
        helper.addOnClickListener(R.id.ring_title);
        helper.addOnClickListener(R.id.ring_type);
        helper.addOnClickListener(R.id.profile_image);
        helper.addOnClickListener(R.id.cut_radio);
    }
}
