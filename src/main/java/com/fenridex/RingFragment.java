/*
 * Lists the catalogue's ring categories. onCreateView wires the RecyclerView to an adapter over
 * typeList, then fetches the "category" endpoint through HttpUtil.async and refills that same list
 * on the main thread. A row tap opens FenLeiActivity with the tapped category. The list belongs to
 * the fragment instance, and each new instance, as MainActivity makes on every tab change, fetches
 * again.
 */
package com.fenridex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenridex.dummy.RingContent;
import com.fenridex.ring.AppConstant;
import com.fenridex.ring.FenLeiActivity;
import com.fenridex.ring.HttpUtil;
import com.fenridex.ring.RingTypeAdapter;
import com.fenridex.ring.RingTypeEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * 彩铃分类列表: lists the catalogue's categories, and a tap opens FenLeiActivity with that
 * category as the "ringtype" extra.
 */
public class RingFragment extends Fragment {

    private RecyclerView fenleiRv;
    /**
     * Shared with typeAdapter, which is built over this same list object, so changes made here
     * show once notifyDataSetChanged is called.
     */
    private List<RingTypeEntity.ModelListBean> typeList = new ArrayList<>();
    private RingTypeAdapter typeAdapter = new RingTypeAdapter(typeList);
    private OnListFragmentInteractionListener mListener;

    public RingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fenlei, container, false);
        fenleiRv = view.findViewById(R.id.rv_fenlei);
        fenleiRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fenleiRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        fenleiRv.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FenLeiActivity.class);
                // ModelListBean is Parcelable, so the tapped category travels in the intent under
                // "ringtype".
                intent.putExtra("ringtype", typeList.get(position));
                startActivity(intent);
            }
        });
        // The activity is handed to async for runOnUiThread and the failure toast. A failed
        // request leaves the list as it was and only shows "Request failed".
        HttpUtil.async(getActivity(), new Callable<RingTypeEntity>() {
            @Override
            public RingTypeEntity call() throws Exception {
                return HttpUtil.json("GET", AppConstant.BASE_URL + "category", RingTypeEntity.class);
            }
        }, new HttpUtil.Callback<RingTypeEntity>() {
            @Override
            public void onResult(RingTypeEntity result) {
                // Clearing before addAll keeps a repeated response from doubling the rows.
                typeList.clear();
                typeList.addAll(result.getModelList());
                typeAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // MainActivity implements the interface, so this passes there; any other host fails at
        // attach time rather than later.
        if (context instanceof OnListFragmentInteractionListener) {
            mListener = (OnListFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnListFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnListFragmentInteractionListener {
        void onListFragmentInteraction(RingContent.RingType item);
    }
}
