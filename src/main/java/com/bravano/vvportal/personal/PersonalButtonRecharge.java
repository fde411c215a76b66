/*
 * Recharge variant of the personal button that adds nothing beyond choosing its own layout.
 */
package com.bravano.vvportal.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.ecnup.aXG3Io.R;

public class PersonalButtonRecharge extends PersonalButton {
    public PersonalButtonRecharge(Context context) {
        super(context);
    }

    public PersonalButtonRecharge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateLayout(Context context) {
        // Passing this as the root attaches the inflated layout directly as this view's children.
        View.inflate(context, R.layout.layout_personal_button_recharge, this);
    }
}
