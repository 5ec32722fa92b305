/*
 * Lists the rings of one category. onCreate reads the category from the "param1" argument, and
 * onCreateView sets up the list, then asks the server for rings with that category's id. The JSON
 * array arrives through HttpUtil.async on the main thread and replaces the contents of ringsList,
 * which ringAdapter shows. Tapping a row opens RingDetailActivity with the tapped RingEntity. The
 * host activity must implement OnFragmentInteractionListener, or onAttach throws.
 */
package com.fenridex.ring;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenridex.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * One of FenLeiActivity's tabs: lists the rings of the category in its "param1" argument, and a
 * tap opens RingDetailActivity with that ring.
 */
public class FenleiFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private RecyclerView fenleiRv;
    private RingTypeEntity.ModelListBean ringType;
    /**
     * Shared with ringAdapter, which is built over this same list. The field outlives the view,
     * which is why the callback below clears it first.
     */
    private List<RingEntity> ringsList = new ArrayList<>();
    private RingAdapter ringAdapter = new RingAdapter(ringsList);
    private OnFragmentInteractionListener mListener;

    public FenleiFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments ringType stays null. The request's call() then throws on
        // getCategoryId, and async turns that into the "Request failed" toast rather than a crash.
        if (getArguments() != null) {
            ringType = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fenlei, container, false);
        fenleiRv = view.findViewById(R.id.rv_fenlei);
        fenleiRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        fenleiRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        fenleiRv.setAdapter(ringAdapter);
        ringAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RingDetailActivity.class);
                // Put as a Parcelable extra under "ring", the key RingDetailActivity reads back.
                intent.putExtra("ring", ringsList.get(position));
                startActivity(intent);
            }
        });
        HttpUtil.async(getActivity(), new Callable<RingEntity[]>() {
            @Override
            public RingEntity[] call() throws Exception {
                // Uri.encode escapes the id, so characters such as & or spaces cannot break the
                // query string.
                return HttpUtil.json("GET", AppConstant.BASE_URL + "rings?categoryId="
                        + Uri.encode(ringType.getCategoryId()), RingEntity[].class);
            }
        }, new HttpUtil.Callback<RingEntity[]>() {
            @Override
            public void onResult(RingEntity[] result) {
                // The pager makes this view again for a kept fragment, so the list is refilled.
                ringsList.clear();
                ringsList.addAll(Arrays.asList(result));
                ringAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Any host that does not implement the interface fails here at attach time.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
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
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
