/*
 * Runs the app against a local HTTP server that each test starts from the files in stubs/server,
 * on the port of AppConstant.BASE_URL, and stops afterwards. One test follows the category list
 * into FenLeiActivity's three tabs and on to RingDetailActivity through captured intents. Another
 * plays, downloads and stars a ring in the detail screen, then finds it in MainActivity's download
 * and star tabs. The last checks the failure toast for an unknown ring and for a stopped server,
 * with background loading awaited through waitFor.
 */
package com.fenridex.ring;

import static com.fenridex.Rows.click;
import static com.fenridex.Rows.open;
import static com.fenridex.Rows.remake;
import static com.fenridex.Rows.row;
import static com.fenridex.Rows.text;
import static com.fenridex.Rows.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenridex.MainActivity;
import com.fenridex.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import stubs.server.CatalogueServer;

/**
 * The catalogue against its stand-in server: categories, a category's tabs, a ring's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogueTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        // The port comes from the app's base URL so that its requests reach this server.
        server = CatalogueServer.start(Paths.get("stubs/server"), Uri.parse(AppConstant.BASE_URL).getPort());
    }

    @After
    public void tearDown() {
        // Stopping at once frees the port for the next test's server.
        server.stop(0);
    }

    @Test
    public void categoriesOpenTheTabsOfTheTappedCategory() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView shown = (RecyclerView) main.findViewById(R.id.rv_fenlei);
        waitFor(() -> shown.getAdapter().getItemCount() == 2);
        // A stale row in the kept list; the view made again must show the server's two alone.
        List rows = ((BaseQuickAdapter) shown.getAdapter()).getData();
        rows.add(rows.get(0));
        final RecyclerView categories = remake(main, R.id.rv_fenlei);
        // Exactly two must show: the kept three rows, or the reloaded two added to them (five),
        // would never pass.
        waitFor(() -> categories.getAdapter().getItemCount() == 2);
        row(categories, 1).performClick();
        // Robolectric records the intent the row's click passed to startActivity; null here would
        // mean no activity was started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(FenLeiActivity.class.getName(), intent.getComponent().getClassName());

        FenLeiActivity fenlei = Robolectric.buildActivity(FenLeiActivity.class, intent).setup().get();
        assertEquals("Rings", ((TextView) fenlei.findViewById(R.id.toolbar_title)).getText().toString());
        SmartTabLayout tabs = (SmartTabLayout) fenlei.findViewById(R.id.viewpagertab);
        String[] titles = {"POPULAR", "RATING", "NEW"};
        ViewPager pager = (ViewPager) fenlei.findViewById(R.id.viewpager);
        for (int i = 0; i < 3; i++) {
            assertEquals(titles[i], ((TextView) tabs.getTabAt(i)).getText().toString());
            pager.setCurrentItem(i);
            shadowOf(Looper.getMainLooper()).idle();
            // Selecting the page and idling lets the pager create that tab's fragment, and each
            // tab's list lives in its own fragment view.
            final RecyclerView rings = (RecyclerView) ((FragmentPagerItemAdapter) pager.getAdapter())
                    .getPage(i).getView().findViewById(R.id.rv_fenlei);
            // The server's /rings answer depends only on categoryId, so every tab expects the same
            // Bird and Rain rows.
            waitFor(() -> rings.getAdapter().getItemCount() == 2);
            assertEquals("Bird", text(rings, 0, R.id.ring_title));
            assertEquals("Rain", text(rings, 1, R.id.ring_title));
            row(rings, 1).performClick();
            // getNextStartedActivity takes the intent off the queue, so each round reads the one
            // its own click started.
            Intent detail = shadowOf(fenlei).getNextStartedActivity();
            assertEquals(RingDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("Rain", ((RingEntity) detail.getParcelableExtra("ring")).getAudioTitle());
        }
        fenlei.findViewById(R.id.finish_back).performClick();
        assertTrue(fenlei.isFinishing());
    }

    @Test
    public void detailPlaysDownloadsAndStars() throws Exception {
        RingEntity ring = new RingEntity();
        ring.setIdentification("r1");
        ring.setAudioTitle("Bell");
        ring.setDownloadUrl(AppConstant.BASE_URL + "audio/bell.mp3");
        // The shadow player only plays sources registered here; this one lasts 1000 ms and
        // prepares with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ring.getDownloadUrl()),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        final RingDetailActivity detail = Robolectric.buildActivity(RingDetailActivity.class,
                new Intent().putExtra("ring", ring)).setup().get();

        detail.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.player.isPlaying());
        // A second tap stops playback and drops the player.
        detail.findViewById(R.id.play).performClick();
        assertNull(detail.player);

        detail.findViewById(R.id.download).performClick();
        // The download finishes in the background as one saved RingEntity, whose file must hold
        // the bytes the server sent for audio/bell.mp3.
        waitFor(() -> RingEntity.findAll(RingEntity.class).size() == 1);
        String fileUrl = RingEntity.findAll(RingEntity.class).get(0).getFileUrl();
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/bell.mp3")), Files.readAllBytes(Paths.get(fileUrl)));

        detail.findViewById(R.id.star).performClick();
        // The server answers the star call for r1 with that ring's fields plus isCollect 1, which
        // the saved favourite must keep.
        waitFor(() -> StarRingEntity.findAll(StarRingEntity.class).size() == 1);
        assertEquals(1, StarRingEntity.findAll(StarRingEntity.class).get(0).getIsCollect());

        // Both tabs of a new MainActivity must list Bell first, read back from what the detail
        // screen saved.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Bell", text(open(main, R.id.tab_download, R.id.rv_download), 0, R.id.ring_title));
        assertEquals("Bell", text(open(main, R.id.tab_star, R.id.rv_star), 0, R.id.ring_title));
    }

    @Test
    public void unknownRingAndServerDownGiveAMessage() throws Exception {
        RingEntity ring = new RingEntity();
        ring.setIdentification("none");
        RingDetailActivity detail = Robolectric.buildActivity(RingDetailActivity.class,
                new Intent().putExtra("ring", ring)).setup().get();
        detail.findViewById(R.id.star).performClick();
        // No ring has the identification none, so the server answers 404 and nothing is saved.
        waitFor(() -> "Request failed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, StarRingEntity.findAll(StarRingEntity.class).size());

        // Clearing the toast keeps the earlier message from satisfying the wait below, which must
        // come from the category request failing with the server stopped.
        ShadowToast.reset();
        server.stop(0);
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor(() -> "Request failed".equals(ShadowToast.getTextOfLatestToast()));
    }
}
