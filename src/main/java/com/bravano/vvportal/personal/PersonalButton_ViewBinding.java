/*
 * Binding for PersonalButton that binds no views; unbind clears the target the first time and
 * throws IllegalStateException on any later call.
 */
package com.bravano.vvportal.personal;

import android.view.View;

import butterknife.Unbinder;

public class PersonalButton_ViewBinding implements Unbinder {
  private PersonalButton target;

  public PersonalButton_ViewBinding(PersonalButton target, View source) {
    this.target = target;
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;
  }
}
