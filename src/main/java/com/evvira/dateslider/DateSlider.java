package com.evvira.dateslider;

/**
 * A control on which the user picks a date; it hands itself to its DateSelectionListener.
 */
public interface DateSlider {
}
