/*
 * Acts as a comparator chosen by mode and as a span normalizer. normalize gathers the span's items
 * into running totals per calendar and clock unit and carries nanos up through seconds, minutes
 * and hours by division and remainder. It then emits the non-zero totals from years down to nanos
 * in a new Duration with the span's sign. Items of other unit types pass through unchanged, ahead
 * of the rebuilt ones. The descending flag reverses the area order and enables the hours-to-days
 * carry.
 */
package app.media;

import android.util.Size;

import java.util.ArrayList;
import java.util.Comparator;

import net.time4j.CalendarUnit;
import net.time4j.ClockUnit;
import net.time4j.Duration;
import net.time4j.engine.TimeSpan;
import net.time4j.y_2;

import app.time.DurationUnit;
import app.time.Span;
import app.time.SpanNormalizer;

public final class DurationNormalizer
implements Comparator,
SpanNormalizer {
    // Mode 0 compares sizes by area; other modes order span items by unit length, longest first.
    public final int mode;

    /**
     * In mode 0 this turns the ascending area order into largest-first; normalize reads it
     * regardless of mode.
     */
    public final boolean descending;

    public DurationNormalizer(boolean descending, int mode) {
        this.mode = mode;
        this.descending = descending;
    }

    @Override
    public final int compare(Object object, Object other) {
        switch (this.mode) {
            case 0: {
                Size size = (Size)object;
                Size otherSize = (Size)other;
                // Areas are computed in long, so large dimensions cannot overflow int. For
                // example, 1920x1080 against 1280x720 gives signum 1, which descending flips to -1
                // so the larger size sorts first.
                int n = Long.signum((long)size.getWidth() * (long)size.getHeight() - (long)otherSize.getWidth() * (long)otherSize.getHeight());
                if (!this.descending) return n;
                n = -1 * n;
                return n;
            }
            default: 
        }
        // Outside mode 0, both arguments must be TimeSpan.Item values whose units are
        // DurationUnit, or the casts fail.
        TimeSpan.Item item = (TimeSpan.Item)object;
        TimeSpan.Item otherItem = (TimeSpan.Item)other;
        DurationUnit unit = (DurationUnit)item.getUnit();
        DurationUnit otherUnit = (DurationUnit)otherItem.getUnit();
        // The arguments are swapped in Double.compare, so the unit with the greater length sorts
        // first; a zero result is kept only when both units are equal.
        int n = Double.compare(otherUnit.getLength(), unit.getLength());
        if (n != 0) return n;
        if (unit.equals(otherUnit)) return n;
        throw new IllegalArgumentException("Mixing different units of same length not allowed.");
    }

    // Folds calendar items into years, months and days (or weeks alone) and clock items
    // into hours, minutes, seconds and nanos; hours carry into days when descending is set.
    @Override
    public Span normalize(Span span) {
        int count = span.getTotalLength().size();
        ArrayList items = new ArrayList(count);
        long years = 0L;
        long months = 0L;
        long nanos = 0L;
        long seconds = 0L;
        long minutes = 0L;
        long hours = 0L;
        long days = 0L;
        long weeks = 0L;
        for (int i = 0; i < count; ++i) {
            TimeSpan.Item item = (TimeSpan.Item)span.getTotalLength().get(i);
            long amount = item.getAmount();
            y_2 unit = (y_2)item.getUnit();
            if (unit instanceof CalendarUnit) {
                CalendarUnit calendarUnit = CalendarUnit.class.cast(unit);
                switch (calendarUnit) {
                    case YEARS: {
                        years = org.osmdroid.tileprovider.modules.c_2.z(amount, years);
                        break;
                    }
                    case MONTHS: {
                        months = org.osmdroid.tileprovider.modules.c_2.z(amount, months);
                        break;
                    }
                    case DAYS: {
                        // Days, weeks, seconds, minutes and hours add the item's amount to the
                        // running total, so repeated items of the same unit are summed.
                        days = org.osmdroid.tileprovider.modules.c_2.z(amount, days);
                        break;
                    }
                    case WEEKS: {
                        weeks = org.osmdroid.tileprovider.modules.c_2.z(amount, weeks);
                        break;
                    }
                    // Quarters, decades, centuries and millennia have no total of their own: the
                    // amount goes to B with 3, 10, 100 or 1000, and the outcome is folded into
                    // months or years.
                    case QUARTERS: {
                        months = org.osmdroid.tileprovider.modules.c_2.z(org.osmdroid.tileprovider.modules.c_2.B(amount, 3L), months);
                        break;
                    }
                    case DECADES: {
                        years = org.osmdroid.tileprovider.modules.c_2.z(org.osmdroid.tileprovider.modules.c_2.B(amount, 10L), years);
                        break;
                    }
                    case CENTURIES: {
                        years = org.osmdroid.tileprovider.modules.c_2.z(org.osmdroid.tileprovider.modules.c_2.B(amount, 100L), years);
                        break;
                    }
                    case MILLENNIA: {
                        years = org.osmdroid.tileprovider.modules.c_2.z(org.osmdroid.tileprovider.modules.c_2.B(amount, 1000L), years);
                        break;
                    }
                    // Calendar units other than the eight handled here throw
                    // UnsupportedOperationException carrying the unit's text.
                    default: {
                        throw new UnsupportedOperationException(unit.toString());
                    }
                }
                continue;
            }
            if (unit instanceof ClockUnit) {
                ClockUnit clockUnit = ClockUnit.class.cast(unit);
                switch (clockUnit) {
                    case NANOS: {
                        nanos = org.osmdroid.tileprovider.modules.c_2.z(amount, nanos);
                        break;
                    }
                    // Micros and millis are folded into nanos with factors 1000 and 1000000, so
                    // sub-second precision is kept only in the nanos total.
                    case MICROS: {
                        nanos = org.osmdroid.tileprovider.modules.c_2.z(org.osmdroid.tileprovider.modules.c_2.B(amount, 1000L), nanos);
                        break;
                    }
                    case MILLIS: {
                        nanos = org.osmdroid.tileprovider.modules.c_2.z(org.osmdroid.tileprovider.modules.c_2.B(amount, 1000000L), nanos);
                        break;
                    }
                    case SECONDS: {
                        seconds = org.osmdroid.tileprovider.modules.c_2.z(amount, seconds);
                        break;
                    }
                    case MINUTES: {
                        minutes = org.osmdroid.tileprovider.modules.c_2.z(amount, minutes);
                        break;
                    }
                    case HOURS: {
                        hours = org.osmdroid.tileprovider.modules.c_2.z(amount, hours);
                        break;
                    }
                    default: {
                        throw new UnsupportedOperationException(unit.toString());
                    }
                }
                continue;
            }
            // A unit that is neither CalendarUnit nor ClockUnit keeps its item as given, so such
            // items precede every rebuilt item in the result.
            items.add(TimeSpan.Item.of(amount, unit));
        }
        // The carry runs in order nanos, seconds, minutes, hours. With only 3725 seconds, 3725 /
        // 60 = 62 goes to z with minutes and seconds keeps 3725 % 60 = 5, after which minutes
        // carry into hours the same way. Java's remainder keeps the dividend's sign, so negative
        // amounts leave negative remainders.
        if ((hours | minutes | seconds | nanos) != 0L) {
            seconds = org.osmdroid.tileprovider.modules.c_2.z(seconds, nanos / 1000000000L);
            nanos %= 1000000000L;
            minutes = org.osmdroid.tileprovider.modules.c_2.z(minutes, seconds / 60L);
            seconds %= 60L;
            hours = org.osmdroid.tileprovider.modules.c_2.z(hours, minutes / 60L);
            minutes %= 60L;
            // Without descending, hours are never carried into days and may stay at 24 or more.
            if (this.descending) {
                days = org.osmdroid.tileprovider.modules.c_2.z(days, hours / 24L);
                hours %= 24L;
            }
        } else {
            hours = 0L;
            minutes = 0L;
            seconds = 0L;
            nanos = 0L;
        }
        // This test comes after the hour carry, so days produced from hours count here. When any
        // of years, months or days is set, weeks go to B with 7 and join days; otherwise weeks are
        // emitted alone as a WEEKS item.
        if ((years | months | days) != 0L) {
            years = org.osmdroid.tileprovider.modules.c_2.z(years, months / 12L);
            months %= 12L;
            weeks = org.osmdroid.tileprovider.modules.c_2.B(weeks, 7L);
            days = org.osmdroid.tileprovider.modules.c_2.z(weeks, days);
            if (years != 0L) {
                items.add(TimeSpan.Item.of(years, CalendarUnit.YEARS));
            }
            if (months != 0L) {
                items.add(TimeSpan.Item.of(months, CalendarUnit.MONTHS));
            }
            if (days != 0L) {
                items.add(TimeSpan.Item.of(days, CalendarUnit.DAYS));
            }
        } else if (weeks != 0L) {
            items.add(TimeSpan.Item.of(weeks, CalendarUnit.WEEKS));
        }
        // Clock items follow the calendar ones, and every zero total is left out of the result.
        if (hours != 0L) {
            items.add(TimeSpan.Item.of(hours, ClockUnit.HOURS));
        }
        if (minutes != 0L) {
            items.add(TimeSpan.Item.of(minutes, ClockUnit.MINUTES));
        }
        if (seconds != 0L) {
            items.add(TimeSpan.Item.of(seconds, ClockUnit.SECONDS));
        }
        if (nanos != 0L) {
            items.add(TimeSpan.Item.of(nanos, ClockUnit.NANOS));
        }
        // The input's negative flag is applied to the whole rebuilt duration.
        return new Duration<>(items, span.isNegative());
    }
}
