/*
 * Drives MainActivity's lists from Robolectric tests: steps run on the main looper, idling it so
 * posted work lands before the next lookup, and rows are reached only after a forced layout
 * creates their view holders. View lookups cast without a check, so a wrong id throws.
 */
package com.fenridex;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/**
 * Test helpers: wait for background work, open a tab of MainActivity, remake its list's view,
 * reach a list's rows.
 */
public class Rows {

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of a 20 ms sleep, about four seconds, each idling the main looper so
        // results posted by background threads run; the final assert fails the test if the
        // condition still does not hold.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    public static RecyclerView open(MainActivity main, int tab, int listId) {
        main.findViewById(tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (RecyclerView) main.findViewById(listId);
    }

    /** Detaches and attaches the shown list, so the same fragment makes its view again. */
    public static RecyclerView remake(MainActivity main, int listId) {
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment shown = manager.findFragmentById(R.id.container);
        // commitNow applies each step at once, so the remade list exists for the lookup below; a
        // fragment must already be shown in R.id.container.
        manager.beginTransaction().detach(shown).commitNow();
        manager.beginTransaction().attach(shown).commitNow();
        return (RecyclerView) main.findViewById(listId);
    }

    public static View row(RecyclerView list, int position) {
        // RecyclerView makes view holders only during layout, so a fixed 1080 by 1920 pass binds
        // the rows that fit; a position outside that area has no holder and throws below.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static String text(RecyclerView list, int position, int id) {
        return ((TextView) row(list, position).findViewById(id)).getText().toString();
    }

    public static void click(RecyclerView list, int position, int id) {
        row(list, position).findViewById(id).performClick();
    }
}
