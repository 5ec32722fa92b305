/*
 * Robolectric tests that each stored list on the launcher screen shows its saved rows, opens the
 * right screen on a tap and deletes rows. Each test saves entities first, then switches tabs with
 * the Rows helpers on the MainActivity built in setUp. The intents the activity starts are read
 * back through Robolectric's shadow.
 */
package com.fenridex;

import static com.fenridex.Rows.click;
import static com.fenridex.Rows.open;
import static com.fenridex.Rows.remake;
import static com.fenridex.Rows.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenridex.ring.CutRingPlayActivity;
import com.fenridex.ring.RingCutDetailActivity;
import com.fenridex.ring.RingCutEntity;
import com.fenridex.ring.RingDetailActivity;
import com.fenridex.ring.RingEntity;
import com.fenridex.ring.StarRingEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/**
 * The three lists kept on the device, each reached from the launcher screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity main;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void downloadsListOpenCutAndDelete() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bell.mp3");
        assertTrue(file.createNewFile());
        RingEntity bell = new RingEntity();
        bell.setAudioTitle("Bell");
        bell.setAudioAlbum("Classic");
        bell.setFileUrl(file.getPath());
        bell.save();
        // A second, empty RingEntity has neither title nor file, so the list must also show and
        // delete a row without a file.
        new RingEntity().save();
        open(main, R.id.tab_download, R.id.rv_download);
        RecyclerView list = remake(main, R.id.rv_download);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Bell", text(list, 0, R.id.ring_title));
        assertEquals("Classic", text(list, 0, R.id.ring_type));

        // Tapping the title opens the detail screen with the ring parcelled as "ring". The cut
        // radio instead starts an ACTION_EDIT intent whose data is the ring's file path, which
        // RingdroidEditActivity reads.
        click(list, 0, R.id.ring_title);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RingCutDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Bell", ((RingEntity) detail.getParcelableExtra("ring")).getAudioTitle());
        click(list, 0, R.id.cut_radio);
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_EDIT, edit.getAction());
        assertEquals("com.fenridex.RingdroidEditActivity", edit.getComponent().getClassName());
        assertEquals(file.getPath(), edit.getData().getPath());

        // Row 1 goes first so that row 0 still names Bell. Deleting Bell's row must remove both
        // its file and its stored RingEntity.
        click(list, 1, R.id.download_delete);
        click(list, 0, R.id.download_delete);
        assertFalse(file.exists());
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, RingEntity.findAll(RingEntity.class).size());
    }

    @Test
    public void favouritesListOpenAndDelete() {
        StarRingEntity star = new StarRingEntity();
        star.setAudioTitle("Bell");
        star.setAudioAlbum("Classic");
        star.save();
        open(main, R.id.tab_star, R.id.rv_star);
        RecyclerView list = remake(main, R.id.rv_star);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bell", text(list, 0, R.id.ring_title));

        click(list, 0, R.id.ring_title);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(RingDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The extra reads back as a RingEntity carrying the album saved on the starred copy.
        assertEquals("Classic", ((RingEntity) detail.getParcelableExtra("ring")).getAudioAlbum());

        click(list, 0, R.id.star_delete);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, StarRingEntity.findAll(StarRingEntity.class).size());
    }

    @Test
    public void cutsListOpenAndDelete() {
        RingCutEntity cut = new RingCutEntity();
        cut.setAudioTitle("Bell");
        // The path need not exist; the test only checks that it reaches the play screen unchanged.
        cut.setFileUrl("/cuts/bell.mp3");
        cut.save();
        // The cuts tab reuses the R.id.rv_star list id.
        open(main, R.id.tab_cut, R.id.rv_star);
        RecyclerView list = remake(main, R.id.rv_star);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Bell", text(list, 0, R.id.ring_title));

        click(list, 0, R.id.ring_title);
        Intent play = shadowOf(main).getNextStartedActivity();
        assertEquals(CutRingPlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("/cuts/bell.mp3", ((RingEntity) play.getParcelableExtra("ring")).getFileUrl());

        click(list, 0, R.id.star_delete);
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, RingCutEntity.findAll(RingCutEntity.class).size());
    }
}
