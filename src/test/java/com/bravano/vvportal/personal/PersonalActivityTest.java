/*
 * Starts PersonalActivity in Robolectric and checks the two buttons on its screen: their types and
 * labels, the message button's red dot, and both buttons' ButterKnife unbinders. Each test builds
 * its own activity through buttons().
 */
package com.bravano.vvportal.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import butterknife.ButterKnife;
import butterknife.Unbinder;

@RunWith(RobolectricTestRunner.class)
public class PersonalActivityTest {
    static ViewGroup buttons() {
        // setup drives the activity through create, start and resume, so its onCreate, with the
        // database setup and the sync, runs on every call.
        PersonalActivity activity = Robolectric.buildActivity(PersonalActivity.class).setup().get();
        // The content frame's first child is the root of the inflated layout, and the buttons are
        // its children, message first and then recharge.
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void startShowsBothButtonsWithTheirWords() {
        ViewGroup buttons = buttons();
        assertTrue(buttons.getChildAt(0) instanceof PersonalButtonMessage);
        assertTrue(buttons.getChildAt(1) instanceof PersonalButtonRecharge);
        assertEquals("Messages", ((TextView) ((ViewGroup) buttons.getChildAt(0)).getChildAt(0)).getText().toString());
        assertEquals("Recharge", ((TextView) ((ViewGroup) buttons.getChildAt(1)).getChildAt(0)).getText().toString());
    }

    @Test
    public void messageButtonRedDotIsBoundHiddenAndToggles() {
        PersonalButtonMessage button = (PersonalButtonMessage) buttons().getChildAt(0);
        assertNotNull(button.redDot);
        assertEquals(View.GONE, button.redDot.getVisibility());
        button.showRedDot();
        assertEquals(View.VISIBLE, button.redDot.getVisibility());
        button.hideRedDot();
        assertEquals(View.GONE, button.redDot.getVisibility());
    }

    @Test
    public void unbindClearsTheRedDotAndASecondUnbindThrows() {
        PersonalButtonMessage button = (PersonalButtonMessage) buttons().getChildAt(0);
        // This is a second bind on top of the one made in the constructor. Its own unbinder nulls
        // redDot, and a repeat unbind must throw IllegalStateException.
        Unbinder unbinder = ButterKnife.bind(button);
        unbinder.unbind();
        assertNull(button.redDot);
        IllegalStateException error = assertThrows(IllegalStateException.class, unbinder::unbind);
        assertEquals("Bindings already cleared.", error.getMessage());
    }

    @Test
    public void rechargeButtonBindsThroughTheBaseBinding() {
        PersonalButtonRecharge button = (PersonalButtonRecharge) buttons().getChildAt(1);
        Unbinder unbinder = ButterKnife.bind(button);
        // No binding class exists for the recharge button itself, so ButterKnife resolves the bind
        // to its superclass's binding.
        assertEquals(PersonalButton_ViewBinding.class, unbinder.getClass());
        assertEquals(1, button.getChildCount());
        unbinder.unbind();
        assertThrows(IllegalStateException.class, unbinder::unbind);
    }
}
