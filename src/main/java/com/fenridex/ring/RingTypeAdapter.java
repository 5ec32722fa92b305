/*
 * Fills each row of the fragment_ring layout with the category name of one
 * RingTypeEntity.ModelListBean item. No child-click listeners are registered in this adapter.
 */
package com.fenridex.ring;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenridex.R;

import java.util.List;

/**
 * 彩铃界面类型选择项的adapter
 */

public class RingTypeAdapter extends BaseQuickAdapter<RingTypeEntity.ModelListBean, BaseViewHolder> {

    //设置适配器
    public RingTypeAdapter(List data) {
        super(R.layout.fragment_ring, data);
    }

    //设置从适配器取值并赋值到控件
    @Override
    protected void convert(BaseViewHolder helper, RingTypeEntity.ModelListBean item) {
        //显示类型名称
        helper.setText(R.id.content, item.getCategoryName());
    }
}
