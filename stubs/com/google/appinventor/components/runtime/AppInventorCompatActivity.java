// Replaces the component runtime's AppInventorCompatActivity: the activity every form is.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;

public class AppInventorCompatActivity extends Activity {
  static boolean classicMode;

  /** In classic mode the screens take the older Holo look instead of the manifest's theme. */
  public static void setClassicModeFromYail(boolean classic) {
    classicMode = classic;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    if (classicMode) {
      setTheme(android.R.style.Theme_Holo_Light);
    }
    super.onCreate(savedInstanceState);
  }
}
