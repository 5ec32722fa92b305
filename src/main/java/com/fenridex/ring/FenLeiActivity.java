/*
 * Hosts a tabbed pager of three FenleiFragment pages titled POPULAR, RATING and NEW, under a
 * toolbar whose back button closes the activity. The Parcelable "ringtype" extra from the
 * launching intent is copied into a single Bundle under "param1", and that same Bundle is given to
 * all three pages, so they start with identical arguments. The SmartTabLayout is bound to the
 * ViewPager to show the page titles as tabs. Both listener callbacks required by the hosted
 * fragments have empty bodies, so their interactions are ignored here.
 */
package com.fenridex.ring;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import com.fenridex.R;
import com.fenridex.RingFragment;
import com.fenridex.dummy.RingContent;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class FenLeiActivity extends AppCompatActivity implements FenleiFragment.OnFragmentInteractionListener, RingFragment.OnListFragmentInteractionListener {

    private FragmentPagerItemAdapter adapter;
    RingTypeEntity.ModelListBean modelListBean;
    private AppCompatImageView finish_back;
    private TextView toolbar_title;
    private FenleiFragment.OnFragmentInteractionListener mListener;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fen_lei);
        Bundle bundle = new Bundle();
        // If the intent carries no "ringtype" extra, null is stored under "param1".
        bundle.putParcelable("param1", getIntent().getParcelableExtra("ringtype"));
        finish_back = findViewById(R.id.finish_back);
        toolbar_title = findViewById(R.id.toolbar_title);

        adapter = new FragmentPagerItemAdapter(
                getSupportFragmentManager(), FragmentPagerItems.with(this)
                .add("POPULAR", FenleiFragment.class, bundle)
                .add("RATING", FenleiFragment.class, bundle)
                .add("NEW", FenleiFragment.class, bundle)
                .create());

        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(adapter);

        SmartTabLayout viewPagerTab = findViewById(R.id.viewpagertab);
        viewPagerTab.setViewPager(mViewPager);
        toolbar_title.setText("Rings");

        finish_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FenLeiActivity.this.finish();
            }
        });
    }

    @Override
    public void onListFragmentInteraction(RingContent.RingType item) {

    }

    @Override
    public void onFragmentInteraction(Uri uri) {
    }
}
