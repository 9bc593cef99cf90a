/*
 * Sets a layout as this Activity's content when it is created; beyond that it offers
 * self-contained public methods that share no state, as the class declares no fields. Static
 * greeting printers write one fixed line and ignore their argument, clock checks take a baseline
 * and print a verdict based on later readings, date getters allocate a new Date per call,
 * wrapped-failure methods always throw an unchecked exception, and counting loops run to ten on a
 * local variable. No method calls another, so no call order is required.
 */
package britevel.jizhang.android.ui.aopoyp15;

import android.app.Activity;
import android.os.Bundle;

import java.util.Date;

import britevel.jizhang.android.R;

public class Brrsyq16Activity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before the layout is set; Android raises SuperNotCalledException if an Activity
        // skips the super call in onCreate.
        super.onCreate(savedInstanceState);
        // Inflates the generated layout id for this screen and replaces any previous content view.
        setContentView(R.layout.ic_britevel_jizhang_android_ui_aopoyp15_activity_brrsyq16);
    }

    /**
     * Prints Hello once per call; greetings is not dereferenced, so passing null is harmless.
     */
    public static void printGreetingOne(String[] greetings) {
        System.out.println("Hello");
    }

    /**
     * The outcome depends only on timing: the baseline is compared with a second reading and, if
     * that is not earlier, with a third.
     */
    public void compareClockOne() {
        long time = System.currentTimeMillis();
        // A reading below the baseline can occur only if the wall clock is set back between the
        // two calls, since currentTimeMillis follows wall-clock time rather than a monotonic
        // counter.
        if (System.currentTimeMillis() < time) {
            System.out.println("Time travelling, woo hoo!");
        } else if (System.currentTimeMillis() == time) {
            // Example: baseline 5000, second read 5000 and third read 5000 print this line; if the
            // third read is 5001 the else branch prints instead.
            System.out.println("Time stood still!");
        } else {
            System.out.println("Ok, time still moving forward");
        }
    }

    public static void printGreetingTwo(String[] greetings) {
        System.out.println("Hello");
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

    public static void printGreetingFour(String[] greetings) {
        System.out.println("Hello");
    }

    /**
     * Prints the same single line as the other greeting printers; being static, it needs no
     * Activity instance.
     */
    public static void printGreetingFive(String[] greetings) {
        System.out.println("Hello");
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

    public static void printGreetingSix(String[] greetings) {
        System.out.println("Hello");
    }

    public static void printGreetingSeven(String[] greetings) {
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
     * Same three-reading check as compareClockOne; repeated calls can print different lines.
     */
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

    /**
     * Returns a distinct Date per call, holding the moment of allocation, so two calls may return
     * equal times yet different objects.
     */
    public Date getCurrentDateOne() {
        return new Date();
    }

    /**
     * Cannot complete normally; every path throws RuntimeException, so code after a call to it is
     * never reached.
     */
    public void throwWrappedFailureOne() {
        try {
            // The checked Exception exists only to be caught just below and turned into an
            // unchecked one.
            throw new Exception("Failed");
        } catch (Exception ex) {
            // Wrapping keeps the original as getCause, so a caller catching RuntimeException can
            // read Failed from the cause's message.
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateTwo() {
        return new Date();
    }

    public void throwWrappedFailureTwo() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateThree() {
        return new Date();
    }

    public void throwWrappedFailureThree() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateFour() {
        return new Date();
    }

    public void throwWrappedFailureFour() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateFive() {
        return new Date();
    }

    public void throwWrappedFailureFive() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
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

    public Date getCurrentDateSeven() {
        return new Date();
    }

    public void throwWrappedFailureSeven() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateEight() {
        return new Date();
    }

    public void throwWrappedFailureEight() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    public Date getCurrentDateNine() {
        return new Date();
    }

    public void throwWrappedFailureNine() {
        try {
            throw new Exception("Failed");
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }
    }

    /**
     * Another fresh-Date getter with no caching, so each result reflects the time of its own call.
     */
    public Date getCurrentDateTen() {
        return new Date();
    }

    public Date getCurrentDateEleven() {
        return new Date();
    }

    /**
     * The loop increments count from 0 and stops once it reaches 10, so the body runs ten times;
     * no value escapes the method.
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

    /**
     * Performs the same bounded ten-step count and returns with nothing changed.
     */
    public void spinTenTimesSeven() {
        int count = 0;
        while (count < 10) {
            count++;
        }
    }

}
