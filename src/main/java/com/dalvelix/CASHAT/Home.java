package com.dalvelix.CASHAT;

import com.google.appinventor.components.runtime.Form;

/**
 * The "Home" screen, which Refresh, Login and Group open by name: a screen titled Home.
 */
public class Home extends Form {
  @Override
  public void $define() {
    Title("Home");
  }
}
