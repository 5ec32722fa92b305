package com.fenridex.ring;

/**
 * The ring detail screen for a downloaded ring, from DownloadFragment; it plays the local file.
 */
public class RingCutDetailActivity extends RingDetailActivity {
}
