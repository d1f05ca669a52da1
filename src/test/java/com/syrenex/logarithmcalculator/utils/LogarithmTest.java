package com.syrenex.logarithmcalculator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LogarithmTest {
    @Test
    public void logAndAntilogUndoEachOther() {
        assertEquals(3, Logarithm.takeLog(8, 2), 1e-12);
        assertEquals(-2, Logarithm.takeLog(0.01, 10), 1e-12);
        assertEquals(8, Logarithm.takeAntiLog(3, 2), 0);
        assertEquals(0.25, Logarithm.takeAntiLog(-2, 2), 0);
    }

    @Test
    public void eHelpersUseTheRoundedEulerNumber() {
        assertEquals(1, Logarithm.takeLog_e(2.71828), 1e-12);
        assertEquals(2.71828 * 2.71828, Logarithm.takeAntiLog_e(2), 1e-12);
    }
}
