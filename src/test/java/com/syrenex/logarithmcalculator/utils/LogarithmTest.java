/*
 * Unit tests for Logarithm's static helpers that need no Android runtime.
 */
package com.syrenex.logarithmcalculator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogarithmTest {
    @Test
    public void logAndAntilogUndoEachOther() {
        // A 1e-12 tolerance allows for rounding in logs; antilogs of 2 are exact powers of two, so
        // they compare with 0.
        assertEquals(3, Logarithm.takeLog(8, 2), 1e-12);
        assertEquals(-2, Logarithm.takeLog(0.01, 10), 1e-12);
        assertEquals(8, Logarithm.takeAntiLog(3, 2), 0);
        assertEquals(0.25, Logarithm.takeAntiLog(-2, 2), 0);
    }

    @Test
    public void eHelpersUseTheEulerNumber() {
        assertEquals(700, Logarithm.takeLog_e(Math.exp(700)), 0);
        assertEquals(Math.E, Logarithm.takeAntiLog_e(1), 0);
    }
}
