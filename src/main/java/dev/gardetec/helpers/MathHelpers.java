package dev.gardetec.helpers;

public class MathHelpers {
    /**
     * Attempts to add {@code numToFill} to {@code currentCount} without exceeding {@link Long#MAX_VALUE}.
     * <p>
     * If the addition would exceed {@link Long#MAX_VALUE}, this method returns the remainder
     * that could not be added (as an int). Otherwise, it returns 0 indicating everything fits.
     *
     * @param currentCount the current count
     * @param numToFill    the number to add
     * @return 0 if storage is not full; otherwise, the remainder that could not be added
     */
    public static int addWithOverflowRemainder(long currentCount, int numToFill) {
        // Comparing against maxValue - numToFill keeps the check itself from overflowing. With
        // currentCount = MAX - 5 and numToFill = 8, the result is 3. The sum wraps, but
        // subtracting maxValue wraps it back.
        long maxValue = Long.MAX_VALUE;
        // Check if currentCount + numToFill would exceed maxValue
        if (currentCount > maxValue - numToFill) {
            // The part of numToFill that goes beyond maxValue
            return (int) (currentCount + numToFill - maxValue); // Remainder
        } else {
            return 0; // Cannot overfill, storage is still available
        }
    }
}
