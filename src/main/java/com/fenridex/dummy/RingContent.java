package com.fenridex.dummy;

/**
 * Holds the RingType item that RingFragment's listener names.
 */
public class RingContent {

    public static class RingType {
    }
}
