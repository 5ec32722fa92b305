/*
 * Shows the saved starred rings as a vertical list. onCreateView inflates the layout, attaches
 * RingStarAdapter, installs a child-click handler and loads every StarRingEntity row from LitePal
 * into ringsList. Tapping the title, type or image copies the starred record into a RingEntity and
 * opens RingDetailActivity with it. Tapping the delete view removes the record from storage and
 * from the list. The host context must implement OnFragmentInteractionListener, or onAttach
 * throws.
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

public class StarFragment extends Fragment {
    /**
     * These keys link newInstance, which stores the two strings, to onCreate, which reads them
     * back; the two sides must use the same keys.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    //声明RecyclerView列表控件
    private RecyclerView starRv;
    //声明列表数据
    private List<StarRingEntity> ringsList = new ArrayList<>();
    //声明适配器
    private RingStarAdapter ringAdapter = new RingStarAdapter(ringsList);
    private String mParam1;
    private String mParam2;

    /**
     * Set in onAttach and cleared in onDetach, so it is non-null only while the fragment is
     * attached to its host.
     */
    private OnFragmentInteractionListener mListener;

    /**
     * Android recreates fragments through this constructor, for example after a configuration
     * change, and then restores the arguments Bundle.
     */
    public StarFragment() {
        // Required empty public constructor

    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment StarFragment.
     */
    public static StarFragment newInstance(String param1, String param2) {
        // Values go into the arguments Bundle rather than into fields, so they survive recreation
        // and are read again in onCreate.
        StarFragment fragment = new StarFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment built directly with the empty constructor has no arguments, so mParam1 and
        // mParam2 stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    //设置列表Layout及属性
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_star, container, false);
        starRv = view.findViewById(R.id.rv_star);
        starRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        starRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter was built around ringsList, so that same list object is what the
        // RecyclerView displays.
        starRv.setAdapter(ringAdapter);

        ringAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                Log.d("", "onItemChildClick: ");
                // Only the four ids registered in RingStarAdapter.convert can arrive here; other
                // ids fall through the switch without action.
                switch (view.getId()) {
                    case R.id.ring_title:
                    case R.id.profile_image:
                    case R.id.ring_type:
                        StarRingEntity starEntity = (StarRingEntity) adapter.getItem(position);
                        // Copies the starred record field by field. Values prefixed with an empty
                        // string become the text "null" when missing, while author, category name,
                        // thumbnail and lead-page name are copied as they are. Fields not set
                        // here, such as downloads, score, isCollect and leadPageUrl, keep the
                        // defaults 0 or null.
                        RingEntity entity = new RingEntity();
                        entity.setAudioAlbum("" + starEntity.getAudioAlbum());
                        entity.setAudioAuthor(starEntity.getAudioAuthor());
                        entity.setAudioTitle("" + starEntity.getAudioTitle());
                        entity.setAudioDesc("" + starEntity.getAudioDesc());
                        entity.setAudioSource("" + starEntity.getAudioSource());
                        entity.setCategoryName(starEntity.getCategoryName());
                        entity.setCategoryId("" + starEntity.getCategoryId());
                        entity.setClicks(starEntity.getClicks());
                        entity.setCreateTime(starEntity.getCreateTime());
                        entity.setDownloadcount(starEntity.getDownloadcount());
                        entity.setEnglish(starEntity.getEnglish());
                        entity.setThumbnail(starEntity.getThumbnail());
                        entity.setThai(starEntity.getThai());
                        entity.setFileUrl("" + starEntity.getFileUrl());
                        entity.setDuration(starEntity.getDuration());
                        entity.setIdentification("" + starEntity.getIdentification());
                        entity.setPraises(starEntity.getPraises());
                        entity.setLanguage("" + starEntity.getLanguage());
                        entity.setEnglish(starEntity.getEnglish());
                        entity.setLeadPageName(starEntity.getLeadPageName());
                        entity.setDownloadUrl("" + starEntity.getDownloadUrl());
                        entity.setSorter(starEntity.getSorter());
                        // Exceptions from startActivity, such as a missing activity, are printed,
                        // and the list stays on screen.
                        try {
                            //切换详情界面逻辑添加处，详情界面为RingDetailActivity
                            final Intent intent = new Intent(getActivity(), RingDetailActivity.class);
                            // RingEntity is Parcelable, so the extra is written through its
                            // writeToParcel.
                            intent.putExtra("ring", entity);
                            startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.star_delete:
                        //删除列表
                        StarRingEntity ringDelete = (StarRingEntity) adapter.getItem(position);
                        // Removes the record from the LitePal table first, so it stays absent the
                        // next time onCreateView reloads the list.
                        ringDelete.delete();
                        // position is an int, so this calls remove(int) and deletes by index. For
                        // example, deleting position 2 shifts the old entry at index 3 to index 2.
                        ringsList.remove(position);
                        // Redraws every row so the shifted positions match the shortened list.
                        ringAdapter.notifyDataSetChanged();
                        break;
                }
            }
        });

        // Reads every saved starred ring from the table on each onCreateView call, in the order
        // LitePal returns them.
        List<StarRingEntity> ringEntities = StarRingEntity.findAll(StarRingEntity.class);
        // The list the adapter already holds is emptied and refilled, as assigning a new list to
        // ringsList would leave the adapter showing the old one. An empty table leaves the list
        // empty.
        ringsList.clear();
        ringsList.addAll(ringEntities);
        ringAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Forwards the Uri to the host only while the fragment is attached; after onDetach the call
     * does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.starListener(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attachment fail with a
        // RuntimeException that names the context.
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
        /**
         * Implemented by the host context, and called only through onButtonPressed.
         */
        void starListener(Uri uri);
    }
}
