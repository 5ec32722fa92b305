/*
 * Shows one ring from the "ring" extra and offers three actions on it. The play button toggles:
 * play builds a MediaPlayer and stop releases it, and whether player is null is the only record of
 * which state the screen is in. download fetches the ring's download URL on a background thread,
 * writes it into AppConstant.FileRingtone and saves the ring with its new fileUrl, which play then
 * prefers. star posts to the catalogue's star endpoint and saves a StarRingEntity copy of the ring
 * with the returned flag.
 */
package com.fenridex.ring;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.fenridex.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * 铃声详情: shows the "ring" extra, plays and stops it, downloads it into the rings folder, where
 * DownloadFragment lists it, and stars it, where StarFragment lists it.
 */
public class RingDetailActivity extends AppCompatActivity implements View.OnClickListener {

    private RingEntity ring;
    private Button play;
    /**
     * Non-null from play until stop or onDestroy; onClick reads it to choose between play and
     * stop.
     */
    MediaPlayer player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ring_detail);
        ring = getIntent().getParcelableExtra("ring");
        ((TextView) findViewById(R.id.ring_title)).setText(ring.getAudioTitle());
        ((TextView) findViewById(R.id.ring_type)).setText(ring.getAudioAlbum());
        play = findViewById(R.id.play);
        play.setOnClickListener(this);
        findViewById(R.id.download).setOnClickListener(this);
        findViewById(R.id.star).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.play:
                if (player == null) {
                    play();
                } else {
                    stop();
                }
                break;
            case R.id.download:
                download();
                break;
            case R.id.star:
                star();
                break;
            default:
                break;
        }
    }

    /**
     * Plays the local file when it is there, else the ring's download link.
     */
    private void play() {
        String fileUrl = ring.getFileUrl();
        player = new MediaPlayer();
        try {
            // The local file wins only when fileUrl names an existing regular file, for example
            // after download. Otherwise the stream comes from the download URL.
            player.setDataSource(fileUrl != null && new File(fileUrl).isFile() ? fileUrl : ring.getDownloadUrl());
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stop();
                }
            });
            // prepareAsync returns at once and the prepared listener starts playback, so the
            // button already says Stop while a remote source is still loading.
            player.prepareAsync();
            play.setText("Stop");
        } catch (Exception e) {
            // Releases the half-built player and resets the button, so the next tap tries play
            // again.
            stop();
            Toast.makeText(this, "Can't play this ring", Toast.LENGTH_SHORT).show();
        }
    }

    private void stop() {
        // Needs a non-null player. onClick only calls stop when player is set, and completion and
        // the catch above only run after play has set it.
        player.release();
        player = null;
        play.setText("Play");
    }

    private void download() {
        HttpUtil.async(this, new Callable<File>() {
            @Override
            public File call() throws IOException {
                // The whole file is held in memory before it is written.
                byte[] data = HttpUtil.request("GET", ring.getDownloadUrl());
                File dir = new File(AppConstant.FileRingtone);
                dir.mkdirs();
                // The file is named after the URL's last path segment, so a ring whose URL ends in
                // the same name replaces the earlier file.
                File file = new File(dir, Uri.parse(ring.getDownloadUrl()).getLastPathSegment());
                FileOutputStream out = new FileOutputStream(file);
                try {
                    out.write(data);
                } finally {
                    out.close();
                }
                return file;
            }
        }, new HttpUtil.Callback<File>() {
            @Override
            public void onResult(File file) {
                // Runs on the main thread through async. Saving only here, after the write
                // succeeded, means a failed download stores nothing.
                ring.setFileUrl(file.getPath());
                ring.save();
                Toast.makeText(RingDetailActivity.this, "Downloaded", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void star() {
        HttpUtil.async(this, new Callable<StarResponse>() {
            @Override
            public StarResponse call() throws IOException {
                return HttpUtil.json("POST", AppConstant.BASE_URL + "star?identification="
                        + Uri.encode(ring.getIdentification()), StarResponse.class);
            }
        }, new HttpUtil.Callback<StarResponse>() {
            @Override
            public void onResult(StarResponse response) {
                // StarRingEntity parcels the same fields in the same order, so the ring's parcel
                // makes the starred copy.
                Parcel parcel = Parcel.obtain();
                ring.writeToParcel(parcel, 0);
                parcel.setDataPosition(0);
                StarRingEntity star = StarRingEntity.CREATOR.createFromParcel(parcel);
                parcel.recycle();
                // The server's isCollect value replaces whatever the copied ring carried.
                star.setIsCollect(response.getIsCollect());
                star.save();
                Toast.makeText(RingDetailActivity.this, "Starred", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees a player that is still set when the screen closes.
        if (player != null) {
            player.release();
        }
    }
}
