/*
 * Button variant that inflates the message layout into itself and lets callers show or hide the
 * red dot view found in that layout.
 */
package com.bravano.vvportal.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.ecnup.aXG3Io.R;

public class PersonalButtonMessage extends PersonalButton{

    /**
     * Assigned by the binding class below; it stays null until binding runs, so the show and hide
     * calls need binding first.
     */
    @BindView(R.id.iv_personal_btn_red_dot)
    View redDot;

    public PersonalButtonMessage(Context context) {
        super(context);
    }

    public PersonalButtonMessage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void inflateLayout(Context context) {
        View.inflate(context, R.layout.layout_personal_button_message, this);
    }

    public void showRedDot() {
        redDot.setVisibility(VISIBLE);
    }

    public void hideRedDot() {
        redDot.setVisibility(GONE);
    }
}
