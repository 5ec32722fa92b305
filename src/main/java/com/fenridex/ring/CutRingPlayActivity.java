package com.fenridex.ring;

/**
 * The ring detail screen for a cut ring, from RingCutListFragment; it plays the local file.
 */
public class CutRingPlayActivity extends RingDetailActivity {
}
