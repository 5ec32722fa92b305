/*
 * Shows the launcher screen's tabs and swaps the fragment in R.id.container whenever a tab is
 * checked. The star, download and cut tabs get their own list fragments, and any other id gets a
 * new RingFragment. The activity implements the four fragments' listener interfaces because each
 * fragment's onAttach casts its host to its interface and throws when that fails. The callbacks
 * themselves do nothing. Write permission on external storage is asked for first.
 */
package com.fenridex;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.RadioGroup;

import com.fenridex.dummy.RingContent;
import com.fenridex.ring.DownloadFragment;
import com.fenridex.ring.RingCutListFragment;
import com.fenridex.ring.StarFragment;

/**
 * The launcher screen: a row of four tabs, each showing a new list below it, as each list fills itself once
 * when its view is made.
 */
public class MainActivity extends AppCompatActivity implements RingFragment.OnListFragmentInteractionListener,
        StarFragment.OnFragmentInteractionListener, DownloadFragment.OnFragmentInteractionListener,
        RingCutListFragment.OnCutListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Downloads and cuts are written to the rings folder on external storage.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request code 0; the request is asynchronous, so the tabs are set up whether or not
            // the user grants it.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        }
        RadioGroup tabs = findViewById(R.id.tabs);
        tabs.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Fragment fragment;
                switch (checkedId) {
                    case R.id.tab_star:
                        fragment = StarFragment.newInstance(null, null);
                        break;
                    case R.id.tab_download:
                        fragment = DownloadFragment.newInstance(null, null);
                        break;
                    case R.id.tab_cut:
                        fragment = RingCutListFragment.newInstance(null, null);
                        break;
                    default:
                        fragment = new RingFragment();
                        break;
                }
                // replace drops whichever list was shown, so each tab change builds a fresh
                // fragment, and that fragment loads its list again.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
            }
        });
        // On a fresh start, checking the ring tab fires the listener above and puts the first
        // RingFragment in the container. After recreation the fragment manager restores the shown
        // fragment itself, so the tab is not checked again here.
        if (savedInstanceState == null) {
            tabs.check(R.id.tab_ring);
        }
    }

    /**
     * Empty, as are the three callbacks below; they exist so that each fragment's onAttach cast
     * succeeds.
     */
    @Override
    public void onListFragmentInteraction(RingContent.RingType item) {
    }

    @Override
    public void starListener(Uri uri) {
    }

    @Override
    public void downloadlistener(Uri uri) {
    }

    @Override
    public void onCutInteraction(Uri uri) {
    }
}
