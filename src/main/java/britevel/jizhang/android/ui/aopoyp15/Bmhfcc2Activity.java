/*
 * Inflates a layout as this Activity's screen in onCreate and otherwise holds standalone helpers
 * that share no state, since the class declares no fields. The helpers come in five repeated
 * kinds: static printers that write one fixed line to standard output, clock checks that compare
 * several readings of System.currentTimeMillis and print which relation held, methods that always
 * end by throwing an unchecked exception wrapping a checked one, getters returning a fresh Date,
 * and loops that count a local variable to ten. None of them calls another, so they may be invoked
 * in any order and any number of times.
 */
package britevel.jizhang.android.ui.aopoyp15;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import britevel.jizhang.android.R;

public class Bmhfcc2Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The super call has to come first, because the Android framework throws
        // SuperNotCalledException when an Activity's onCreate returns without reaching it.
        super.onCreate(savedInstanceState);
        // Inflates the layout resource and makes it the whole content view; the id is a constant
        // generated from the layout file's name, so renaming that file breaks this line at compile
        // time.
        setContentView(R.layout.ic_britevel_jizhang_android_ui_aopoyp15_activity_bmhfcc2);
    }

    /**
     * Writes the fixed line Hello; the greetings array is never read, so a null or empty argument
     * prints the same thing and throws nothing.
     */
    public static void printGreetingOne(String[] greetings) {
        System.out.println("Hello");
    }

    /**
     * Takes one clock reading as the baseline and compares it with later readings; each comparison
     * reads the clock anew, so the outcome depends on timing, not on any input.
     */
    public void compareClockOne() {
        long time = System.currentTimeMillis();
        // Example: baseline 1000 and this read 1000, so the test fails and the else-if runs; that
        // test takes its own reading, and if it returns 1001 the final branch prints even though
        // this read matched.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            // Reached only when the second read was not below the baseline and the third read
            // equals it.
            System.out.println("Time stood still!");
        } else {
            // Covers every other case, including a third read that fell below the baseline after
            // the second read did not.
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Never returns normally: every call ends in a RuntimeException, so callers need no throws
     * clause but must catch RuntimeException to continue.
     */
    public void throwWrappedFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Passing ex as the cause keeps the checked exception reachable through getCause,
            // whose message is Failed; the wrapper's own message becomes the cause's toString.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same fixed output as printGreetingOne; the argument is ignored here too.
     */
    public static void printGreetingTwo(String[] greetings) {
        System.out.println("Hello");
    }

    /**
     * Repeats the baseline-then-two-reads comparison of compareClockOne, so its printed line can
     * differ between calls.
     */
    public void compareClockTwo() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Behaves like throwWrappedFailureOne: the thrown RuntimeException carries a checked Exception
     * with message Failed as its cause.
     */
    public void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreetingThree(String[] greetings) {
        System.out.println("Hello");
    }

    public void compareClockThree() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreetingFour(String[] greetings) {
        System.out.println("Hello");
    }

    public void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Each call allocates a new Date set to the current time, so callers may mutate the result
     * without affecting other callers or later calls.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }

    public void compareClockFour() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingFive(String[] greetings) {
        System.out.println("Hello");
    }

    public void compareClockFive() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateTwo() {
        return new Date();
    }

    /**
     * Like the other clock checks, the line it prints is decided by two separate readings taken
     * after the baseline.
     */
    public void compareClockSix() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public Date getCurrentDateThree() {
        return new Date();
    }

    public static void printGreetingSix(String[] greetings) {
        System.out.println("Hello");
    }

    public static void printGreetingSeven(String[] greetings) {
        System.out.println("Hello");
    }

    public void throwWrappedFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateFour() {
        return new Date();
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    public void compareClockSeven() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateSix() {
        return new Date();
    }

    /**
     * Ends in the same wrapped RuntimeException as the other failure methods; code placed after a
     * call to it is never reached.
     */
    public void throwWrappedFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public void compareClockEight() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateEight() {
        return new Date();
    }

    public void compareClockNine() {
        long time = System.currentTimeMillis();
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public void throwWrappedFailureTen() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Counts a local from 0 to 10 and discards it; the loop body runs exactly ten times and
     * nothing outside the method sees the count.
     */
    public void spinTenTimesOne() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void spinTenTimesTwo() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void spinTenTimesThree() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void spinTenTimesFour() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void spinTenTimesFive() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void spinTenTimesSix() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    public void spinTenTimesSeven() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

    /**
     * Same ten-step count as spinTenTimesOne, returning with no effect on any state.
     */
    public void spinTenTimesEight() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

}
