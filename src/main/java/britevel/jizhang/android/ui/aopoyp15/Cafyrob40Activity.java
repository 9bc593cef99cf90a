/*
 * Shows a layout on creation and carries independent public helpers whose only effects are writing
 * to standard output, throwing, or allocating a Date; with no fields, calls share nothing and can
 * happen in any order. Clock checks compare a baseline millisecond reading with up to two later
 * readings, greeting printers ignore their array argument, failure methods convert a checked
 * Exception into a thrown RuntimeException, and counting loops run a local counter up to ten.
 */
package britevel.jizhang.android.ui.aopoyp15;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import britevel.jizhang.android.R;

public class Cafyrob40Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Calls the superclass first, as the framework requires; omitting it makes Android throw
        // SuperNotCalledException after onCreate returns.
        super.onCreate(savedInstanceState);
        // Sets the content to this screen's layout resource; the constant comes from the generated
        // R class and changes if the layout file is renamed.
        setContentView(R.layout.ic_britevel_jizhang_android_ui_aopoyp15_activity_cafyrob40);
    }

    /**
     * Prints one of three lines chosen by comparing a baseline reading with fresh readings; no
     * input or field affects the choice.
     */
    public void compareClockOne() {
        long time = System.currentTimeMillis();
        // Each test calls the clock again, so the less-than and equality checks do not see the
        // same value. Example: with baseline 200, a read of 201 skips this branch, and if the
        // else-if's own read returns 202 that test also fails, so the last line prints.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    /**
     * Always throws; the RuntimeException's cause is a checked Exception whose message is Failed.
     */
    public void throwWrappedFailureOne() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            // RuntimeException(Throwable) uses the cause's toString as its own message, so the
            // wrapper's message reads java.lang.Exception: Failed.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Static, and greetings may be null or empty: the output is still one Hello line.
     */
    public static void printGreetingTwo(String[] greetings) {
        System.out.println("Hello");
    }

    public static void printGreetingFive(String[] greetings) {
        System.out.println("Hello");
    }

    public void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * A new Date on every call, so callers own the returned object.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }

    public Date getCurrentDateTwo() {
        return new Date();
    }

    public void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateThree() {
        return new Date();
    }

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

    public void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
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

    public Date getCurrentDateFour() {
        return new Date();
    }

    public static void printGreetingSeven(String[] greetings) {
        System.out.println("Hello");
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    /**
     * Like the other failure methods, it never returns; callers that continue afterwards must
     * catch RuntimeException.
     */
    public void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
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

    /**
     * Repeats the baseline comparison of compareClockOne; which line prints can change from call
     * to call.
     */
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

    public Date getCurrentDateSix() {
        return new Date();
    }

    public void throwWrappedFailureSix() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public static void printGreetingThree(String[] greetings) {
        System.out.println("Hello");
    }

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

    /**
     * Prints the fixed greeting without reading its argument, like every other printer here.
     */
    public static void printGreetingEight(String[] greetings) {
        System.out.println("Hello");
    }

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public Date getCurrentDateEight() {
        return new Date();
    }

    public static void printGreetingFour(String[] greetings) {
        System.out.println("Hello");
    }

    public Date getCurrentDateNine() {
        return new Date();
    }

    public static void printGreetingSix(String[] greetings) {
        System.out.println("Hello");
    }

    public Date getCurrentDateTen() {
        return new Date();
    }

    public Date getCurrentDateEleven() {
        return new Date();
    }

    public static void printGreetingOne(String[] greetings) {
        System.out.println("Hello");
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

    /**
     * Like the other date getters, the result holds the time at which this call allocated it.
     */
    public Date getCurrentDateTwelve() {
        return new Date();
    }

    public void throwWrappedFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Same wrap-and-throw as throwWrappedFailureOne; callers must treat every call as failing.
     */
    public void throwWrappedFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public void throwWrappedFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Increments a local counter until it equals 10; after ten passes the method returns with
     * nothing observable changed.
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

    /**
     * Same ten-pass count as spinTenTimesOne; the counter starts at 0 on each call, so calls never
     * accumulate.
     */
    public void spinTenTimesSix() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

}
