package com.base.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The day counts that end a task, the rounding of rewards, and an error told to a closed screen. */
@RunWith(RobolectricTestRunner.class)
public class DaysAndAmountsTest {
    /**
     * Noon keeps both times far from midnight, so the milliseconds that Calendar.getInstance
     * leaves from now can't move either one to another day.
     */
    private static long noon(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day, 12, 0, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void theLastDayOfAYearAndTheNextAreOneDayApart() {
        // The two days straddle a year end, so the count must carry across years.
        assertEquals(1, DateUtils.daysBetween(noon(2026, Calendar.DECEMBER, 31), noon(2027, Calendar.JANUARY, 1)));
    }

    @Test
    public void rewardsRoundFromTheirDecimalValue() {
        assertEquals(0.7f, DecimalUtils.roundDown(0.7f), 0f);
    }

    @Test
    public void anErrorForAScreenThatIsGoneShowsNothing() {
        // Passes only if a null screen throws nothing.
        ToastUtils.showError(null, 500, "Internal error");
    }
}
