/*
 * Unit tests of small utility types in this package: joining with a separator, argument checks
 * when building a splitter, object descriptions that skip null values, and the stopwatch's text
 * form and double-start rule.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.util.Arrays;

import org.junit.Test;

public class CommonTest {

    @Test
    public void joinerJoinsPartsAndRefusesANullPart() {
        // Non-string parts such as the integer 1 are turned into text between the separators.
        assertEquals("a,1,b", Joiner.on(',').join(Arrays.asList("a", 1, "b")));
        // A null part fails with an exception and is not written as text.
        assertThrows(NullPointerException.class, () -> Joiner.on(',').join(Arrays.asList("a", null)));
    }

    @Test
    public void splitterRefusesANullMatcherOrTrimmer() {
        assertThrows(NullPointerException.class, () -> Splitter.on((CharMatcher) null));
        assertThrows(NullPointerException.class, () -> Splitter.on(',').withTrimmer(null));
    }

    @Test
    public void descriptionOmitsNullValuesButKeepsPlaceholdersAndPrintsArrays() {
        String description = ObjectDescriptions.of(CommonTest.class).omitNullValues()
                .add("word", null).addInt("count", 2).add("ids", new int[]{1, 2}).toString();
        assertEquals("CommonTest{count=2, ids=[1, 2]}", description);
    }

    @Test
    public void stopwatchPrintsValueAndUnitAndRefusesASecondStart() {
        // A stopwatch that never started shows zero elapsed time as a number with three decimals
        // and a unit.
        assertEquals("0.000 ns", Stopwatch.createUnstarted().toString());
        Stopwatch stopwatch = Stopwatch.createUnstarted().start();
        IllegalStateException e = assertThrows(IllegalStateException.class, stopwatch::start);
        assertEquals("This stopwatch is already running.", e.getMessage());
    }
}
