/*
 * Lists every RingCutEntity row stored by LitePal and lets the user open or delete each one. The
 * adapter is created in the constructor over ringsList, and onCreateView attaches it, installs one
 * child-click handler and refills ringsList from findAll. Opening a row copies the clip's fields
 * into a new RingEntity and starts CutRingPlayActivity with it as the "ring" extra. Deleting
 * removes the database row and the list entry at that position. The host must implement
 * OnCutListener or onAttach throws.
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
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenridex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 剪辑列表页面
 */
public class RingCutListFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private RecyclerView cutRv;
    private String mParam1;
    private String mParam2;
    private OnCutListener mListener;
    private RingCutAdapter ringAdapter;
    private List<RingCutEntity> ringsList = new ArrayList<>();

    /**
     * Field initializers run before the constructor body, so ringsList already exists here; the
     * adapter lives as long as the fragment instance and is reused when the view is re-created.
     */
    public RingCutListFragment() {
        // Required empty public constructor
        ringAdapter = new RingCutAdapter(ringsList);
    }

    /**
     * Stores both strings in the arguments Bundle so onCreate can read them back after
     * re-creation.
     */
    public static RingCutListFragment newInstance(String param1, String param2) {
        RingCutListFragment fragment = new RingCutListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the empty constructor was used directly, and both params then
        // stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_ring2, container, false);
        cutRv = view.findViewById(R.id.rv_star);
        cutRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        cutRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //设置适配器

        cutRv.setAdapter(ringAdapter);
        // Reacts only to the ids the adapter registered as child-click targets; position indexes
        // the adapter's data.
        ringAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("", "onItemChildClick: ");
                switch (view.getId()) {
                    case R.id.profile_image:
                    case R.id.ring_title:
                    case R.id.ring_type:
                        // Fields are copied one by one into a new RingEntity. Values concatenated
                        // with "" become the text "null" when absent, so a null fileUrl is passed
                        // on as "null"; values copied without concatenation keep null. downloads,
                        // score, leadPageUrl and isCollect are not set on the new entity.
                        RingCutEntity cutEntity = (RingCutEntity) adapter.getItem(position);
                        Log.e("ring", "ring" + cutEntity.toString());
                        RingEntity entity = new RingEntity();
                        entity.setAudioAlbum(cutEntity.getAudioAlbum() + "");
                        entity.setAudioAuthor(cutEntity.getAudioAuthor());
                        entity.setAudioTitle(cutEntity.getAudioTitle() + "");
                        entity.setAudioDesc(cutEntity.getAudioDesc() + "");
                        entity.setAudioSource(cutEntity.getAudioSource() + "");
                        entity.setCategoryName(cutEntity.getCategoryName());
                        entity.setCategoryId(cutEntity.getCategoryId() + "");
                        entity.setClicks(cutEntity.getClicks());
                        entity.setCreateTime(cutEntity.getCreateTime());
                        entity.setDownloadcount(cutEntity.getDownloadcount());
                        entity.setEnglish(cutEntity.getEnglish());
                        entity.setThumbnail(cutEntity.getThumbnail());
                        entity.setThai(cutEntity.getThai());
                        entity.setFileUrl(cutEntity.getFileUrl() + "");
                        Log.e("ring", "fileurl"+entity.getFileUrl());
                        entity.setDuration(cutEntity.getDuration());
                        entity.setIdentification(cutEntity.getIdentification() + "");
                        entity.setPraises(cutEntity.getPraises());
                        entity.setLanguage(cutEntity.getLanguage() + "");
                        entity.setEnglish(cutEntity.getEnglish());
                        entity.setLeadPageName(cutEntity.getLeadPageName());
                        entity.setDownloadUrl(cutEntity.getDownloadUrl() + "");
                        entity.setSorter(cutEntity.getSorter());
                        Log.e("ring", entity.toString());
                        // Any exception while building or starting the Intent is printed, and the
                        // tap has no further effect.
                        try {
                            Intent intent = new Intent(getActivity(), CutRingPlayActivity.class);
                            intent.putExtra("ring", entity);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.star_delete:
                        ((RingCutEntity) adapter.getItem(position)).delete();
                        ringsList.remove(position);
                        ringAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
            }
        });
        // Runs on every view creation; clear comes first because the list outlives the view and
        // would otherwise collect duplicate rows.
        List<RingCutEntity> ringEntities = RingCutEntity.findAll(RingCutEntity.class);
        ringsList.clear();
        ringsList.addAll(ringEntities);
        ringAdapter.notifyDataSetChanged();

        return view;
    }

    /**
     * Forwards the Uri to the host only while attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onCutInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host context does not implement
        // OnCutListener.
        if (context instanceof OnCutListener) {
            mListener = (OnCutListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the detached fragment keeps no reference to the old activity.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnCutListener {
        /**
         * Receives the Uri passed to onButtonPressed.
         */
        void onCutInteraction(Uri uri);
    }
}
