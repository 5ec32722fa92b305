/*
 * Robolectric tests for RingdroidEditActivity's frame walk and cut. setUp copies
 * stubs/server/bell.mp3 into the app's files directory, and editor opens the editor on a file with
 * an ACTION_EDIT intent. save fills both times, clicks save and reports whether the activity is
 * finishing, which after a click happens only once the cut is written.
 */
package com.fenridex;

import static com.fenridex.Rows.click;
import static com.fenridex.Rows.open;
import static com.fenridex.Rows.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.fenridex.ring.RingCutEntity;
import com.fenridex.ring.RingEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;

/**
 * The editor on bell.mp3: an ID3v2 tag, then 48 kHz MPEG 1 Layer III frames of 144 bytes and 24 ms.
 */
@RunWith(RobolectricTestRunner.class)
public class RingdroidEditActivityTest {

    private byte[] mp3;
    private File file;

    @Before
    public void setUp() throws Exception {
        // A path relative to the directory the tests run from.
        mp3 = Files.readAllBytes(Paths.get("stubs/server/bell.mp3"));
        file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bell.mp3");
        Files.write(file.toPath(), mp3);
    }

    private RingdroidEditActivity editor(File mp3) {
        return Robolectric.buildActivity(RingdroidEditActivity.class,
                new Intent(Intent.ACTION_EDIT, Uri.parse(mp3.getPath()))).setup().get();
    }

    /**
     * Whether the editor saved and closed.
     */
    private static boolean save(RingdroidEditActivity edit, String start, String end) {
        ((EditText) edit.findViewById(R.id.edit_start)).setText(start);
        ((EditText) edit.findViewById(R.id.edit_end)).setText(end);
        edit.findViewById(R.id.edit_save).performClick();
        return edit.isFinishing();
    }

    @Test
    public void cutFromTheDownloadsListKeepsTheFramesBetweenTwoTimes() throws Exception {
        RingEntity ring = new RingEntity();
        ring.setAudioTitle("Bell");
        ring.setFileUrl(file.getPath());
        ring.save();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(open(main, R.id.tab_download, R.id.rv_download), 0, R.id.cut_radio);
        Intent intent = shadowOf(main).getNextStartedActivity();
        RingdroidEditActivity edit = Robolectric.buildActivity(RingdroidEditActivity.class, intent).setup().get();
        // 1.03 s is 43 frames of 24 ms, 1.032 s, printed with two decimals.
        assertEquals("bell.mp3  1.03 s", ((TextView) edit.findViewById(R.id.edit_info)).getText().toString());

        // Frames 11 to 20 start at 264 ms to 480 ms.
        assertTrue(save(edit, "0.25", "0.5"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        RingCutEntity saved = RingCutEntity.findAll(RingCutEntity.class).get(0);
        assertEquals("bell", saved.getAudioTitle());
        // Start 0.25 goes to frame 11 at 0.264, since frame 10 starts at 0.240, and end 0.5 goes
        // to frame 21 at 0.504. The stored duration is 0.504 minus 0.264, 0.24 s.
        assertEquals(0.24f, saved.getDuration(), 1e-6f);
        // Rebuilds the tag length the way readFrames does, using only the two low size bytes and
        // no footer, which is enough for this file's tag.
        int tag = 10 + ((mp3[8] & 0x7f) << 7 | (mp3[9] & 0x7f));
        // Ten frames of 144 bytes, starting at frame 11's offset.
        assertArrayEquals(Arrays.copyOfRange(mp3, tag + 11 * 144, tag + 21 * 144),
                Files.readAllBytes(Paths.get(saved.getFileUrl())));

        // A fresh MainActivity shows the saved cut in the cuts list under its title without the
        // extension.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("bell", text(open(main, R.id.tab_cut, R.id.rv_star), 0, R.id.ring_title));
    }

    @Test
    public void wrongRangesAndUnreadableFilesAreRefused() {
        RingdroidEditActivity edit = editor(file);
        // Each pair fails for its own reason. The empty start and "x" both parse to NaN, 0.5 to
        // 0.5 is not a forward range, and 1.1 is past the 1.03 s length.
        String[][] ranges = {{"", "0.5"}, {"0.1", "x"}, {"0.5", "0.5"}, {"0", "1.1"}};
        for (String[] range : ranges) {
            assertFalse(save(edit, range[0], range[1]));
            assertEquals("Give a start before an end of at most 1.03 s", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(0, RingCutEntity.findAll(RingCutEntity.class).size());

        // With the file gone, FileInputStream throws, so onCreate shows the read toast and
        // finishes before any view is set up.
        file.delete();
        assertTrue(editor(file).isFinishing());
        assertEquals("Can't read bell.mp3", ShadowToast.getTextOfLatestToast());
    }

    /**
     * MPEG 2 frames at 22.05 kHz and 32 kbit/s are 104 or, padded, 105 bytes long: a cut of the
     * whole length is the whole file.
     */
    @Test
    public void paddedMpeg2FramesAreWalkedToTheEnd() throws Exception {
        File low = new File("src/test/resources/low.mp3");
        RingdroidEditActivity edit = editor(low);
        // 0.57 s is 22 frames of 576 samples at 22050 Hz, each about 26.1 ms, 0.575 s in all.
        assertEquals("low.mp3  0.57 s", ((TextView) edit.findViewById(R.id.edit_info)).getText().toString());
        // End 0.57 falls after the last frame's start at about 0.549 s, so frameAt returns the end
        // entry, and start 0 is frame 0. The whole file comes back only if every frame was stepped
        // by its own 104 or 105 bytes and the file holds no tag.
        assertTrue(save(edit, "0", "0.57"));
        assertArrayEquals(Files.readAllBytes(low.toPath()), Files.readAllBytes(Paths.get(
                RingCutEntity.findAll(RingCutEntity.class).get(0).getFileUrl())));
    }
}
