/*
 * Base for custom buttons: both constructors inflate the subclass's layout and then bind its
 * ButterKnife fields. Because inflateLayout is called from the constructor, it runs before the
 * subclass's own field initializers.
 */
package com.bravano.vvportal.personal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

public abstract class PersonalButton extends FrameLayout {
    public PersonalButton(Context context) {
        super(context);
        init(context);
    }

    public PersonalButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflateLayout(context);
        ButterKnife.bind(this);
    }

    protected abstract void inflateLayout(Context context);
}
