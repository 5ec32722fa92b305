/*
 * Shows every RingEntity row stored by LitePal in a vertical list and lets the user open, delete
 * or edit each one. onCreateView builds the RecyclerView and a RingDownloadAdapter over ringsList
 * and installs one child-click handler. It then loads all rows with findAll and refills ringsList.
 * A delete removes the file named by the entity's fileUrl through deleteFile, then the database
 * row, then the list entry at that position. The host activity must implement
 * OnFragmentInteractionListener or onAttach throws, and the listener is held only between attach
 * and detach.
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
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenridex.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    /**
     * Request code given to startActivityForResult when the editor activity is launched, so its
     * result comes back to this fragment tagged with 1.
     */
    private static final int REQUEST_CODE_EDIT = 1;
    private RecyclerView downloadRv;
    private String mParam1;
    private String mParam2;
    private OnFragmentInteractionListener mListener;
    private RingDownloadAdapter ringAdapter;
    /**
     * Result of findAll; its contents are copied into ringsList, which is the list the adapter was
     * built over.
     */
    private List<RingEntity> ringsDbList;
    /**
     * Initialized at construction so it exists before onCreateView builds the adapter over it; it
     * is cleared and refilled on each view creation.
     */
    private List<RingEntity> ringsList = new ArrayList<>();

    public DownloadFragment() {
        // Required empty public constructor
    }

    /**
     * Stores both strings in the arguments Bundle, where onCreate reads them back; fragment
     * arguments survive re-creation by the system, unlike constructor parameters.
     */
    public static DownloadFragment newInstance(String param1, String param2) {
        DownloadFragment fragment = new DownloadFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the empty constructor rather than
        // newInstance, and both params then stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        downloadRv = view.findViewById(R.id.rv_download);
        downloadRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        downloadRv.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        //设置适配器
        ringAdapter = new RingDownloadAdapter(ringsList);
        ringAdapter.openLoadAnimation();
        // Dispatches on the id of the tapped child view; position indexes the adapter's data,
        // which is refilled from ringsList.
        ringAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Log.d("", "onItemChildClick: ");
                switch (view.getId()) {
                    case R.id.profile_image:
                    case R.id.ring_title:
                    case R.id.ring_type:
                        // All three header views open the detail screen with the tapped RingEntity
                        // as the "ring" extra, so RingEntity must be Parcelable or Serializable
                        // for this putExtra call to compile.
                        Intent intent = new Intent(getActivity(), RingCutDetailActivity.class);
                        intent.putExtra("ring", ringAdapter.getItem(position));
                        startActivity(intent);
                        break;
                    case R.id.download_delete:
                        Toast.makeText(getActivity(), "删除操作",
                                Toast.LENGTH_SHORT).show();
                        //删除本地文件

                        String fileurl = ((RingEntity) adapter.getData().get(position)).getFileUrl();

                        // A null or empty fileUrl skips the file step. The return value of
                        // deleteFile is ignored, so the database row and list entry are removed
                        // even when the file could not be deleted.
                        if (!TextUtils.isEmpty(fileurl)) {
                            deleteFile(fileurl);
                        }
                        ((RingEntity) adapter.getItem(position)).delete();
                        // Removal must use the same position as the getItem call above;
                        // notifyDataSetChanged then redraws the whole list.
                        ringsList.remove(position);
                        ringAdapter.notifyDataSetChanged();
                        break;
                    case R.id.cut_radio:
                        String cutFileUrl = ((RingEntity) adapter.getItem(position)).getFileUrl();
                        try {
                            // Opens the editor by explicit package and class name with ACTION_EDIT
                            // and the file path as data; any exception while parsing the path or
                            // starting the activity is only logged.
                            Intent cutIntent = new Intent(Intent.ACTION_EDIT, Uri.parse(cutFileUrl));
                            cutIntent.setClassName(
                                    "com.fenridex",
                                    "com.fenridex.RingdroidEditActivity");
                            startActivityForResult(cutIntent, REQUEST_CODE_EDIT);
                        } catch (Exception e) {
                            Log.e("Ringdroid", "Couldn't start editor");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        downloadRv.setAdapter(ringAdapter);
        // Runs each time the view is created, so returning to the fragment shows the table's
        // current rows; clear comes first so the refill does not append to older entries.
        ringsDbList = RingEntity.findAll(RingEntity.class);
        ringsList.clear();
        ringsList.addAll(ringsDbList);
        ringAdapter.notifyDataSetChanged();
        return view;
    }

    /**
     * Forwards the Uri to the host only while attached; after onDetach the call does nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.downloadlistener(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast with a RuntimeException when the host context does not implement the listener
        // interface.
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
        // Cleared so the detached fragment keeps no reference to the old activity.
        mListener = null;
    }

    /**
     * Returns false when nothing exists at the path, when the path is a directory, when the delete
     * fails, or when an exception is thrown.
     */
    public static boolean deleteFile(String fileName) {
        // Example: a path to an existing regular file returns true after deletion, while a
        // directory path fails isFile and returns false with nothing deleted; each outcome is also
        // printed to standard output.
        try {
            File file = new File(fileName);
            // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
            if (file.isFile() && file.exists()) {
                if (file.delete()) {
                    System.out.println("删除单个文件" + fileName + "成功！");
                    return true;
                } else {
                    System.out.println("删除单个文件" + fileName + "失败！");
                    return false;
                }

            } else {
                System.out.println("删除单个文件" + fileName + "失败！");
                return false;
            }

        } catch (Exception e) {
            return false;
        }

    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Called from onButtonPressed with the Uri it was given.
         */
        void downloadlistener(Uri uri);
    }
}
