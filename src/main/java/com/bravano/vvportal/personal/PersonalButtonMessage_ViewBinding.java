/*
 * After the parent binding runs, finds the red dot view by id in the source view and stores it on
 * the button; unbind clears that field, then the parent's.
 */
package com.bravano.vvportal.personal;

import android.view.View;

import butterknife.internal.Utils;

import com.ecnup.aXG3Io.R;

public class PersonalButtonMessage_ViewBinding extends PersonalButton_ViewBinding {
  private PersonalButtonMessage target;

  public PersonalButtonMessage_ViewBinding(PersonalButtonMessage target, View source) {
    super(target, source);

    this.target = target;

    target.redDot = Utils.findRequiredView(source, R.id.iv_personal_btn_red_dot, "field 'redDot'");
  }

  @Override
  public void unbind() {
    PersonalButtonMessage target = this.target;
    // A second unbind fails here because the first one set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.redDot = null;

    super.unbind();
  }
}
