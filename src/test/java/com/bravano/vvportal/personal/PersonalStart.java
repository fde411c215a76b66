package com.bravano.vvportal.personal;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in Robolectric, as Android would, and prints what its screen shows. Run with
 * mvn -B test -Dtest=PersonalStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalStart {
    @Test
    public void start() {
        ViewGroup buttons = PersonalActivityTest.buttons();
        for (int i = 0; i < buttons.getChildCount(); i++) {
            ViewGroup button = (ViewGroup) buttons.getChildAt(i);
            System.out.println(button.getClass().getSimpleName() + ": " + ((TextView) button.getChildAt(0)).getText());
        }
        View redDot = ((PersonalButtonMessage) buttons.getChildAt(0)).redDot;
        System.out.println("red dot shown: " + (redDot.getVisibility() == View.VISIBLE));
    }
}
