/*
 * Opens a screen in Robolectric as a launcher would, replays scripted steps from system
 * properties, and prints to standard output what each screen shows. Steps are read twice: put
 * steps first, so their values are stored before any screen exists, then every other step in order
 * against the opened activity, with the main looper idled after each. Afterwards it prints any
 * showing dialog, the latest toast and whether the screen closed, then opens one screen started
 * from it. Components are found through public fields by name, and open maps each component's view
 * back to its field name so print can list them in layout order.
 */
package com.dalvelix.CASHAT;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import com.google.appinventor.components.runtime.AndroidViewComponent;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The README's start: opens a screen as Android would (-Dscreen, else the manifest's launcher), lets
 * it run its posted work (-Dwait milliseconds, 5000 by default), carries out -Dsteps and prints what each screen shows. Steps, split by ';':
 * "put BUCKET TAG VALUE" (stored before the screen opens), "type COMPONENT TEXT", "click COMPONENT",
 * "back", "wait MILLISECONDS".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Throwable {
    Context app = RuntimeEnvironment.getApplication();
    String screen = System.getProperty("screen", "");
    String[] steps = System.getProperty("steps", "").split(";");
    for (String step : steps) {
      // Limit 4 keeps spaces inside VALUE, so put needs all three words after it; an empty steps
      // property splits to one empty string, which matches no step.
      String[] word = step.trim().split(" ", 4);
      if (word[0].equals("put")) {
        app.getSharedPreferences(word[1], Context.MODE_PRIVATE).edit().putString(word[2], word[3]).commit();
      }
    }
    // With -Dscreen=Login the class name is the app's package name, a dot, then Login; an empty
    // value uses the manifest's launcher intent.
    Intent intent = screen.isEmpty() ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
        : new Intent().setClassName(app, app.getPackageName() + "." + screen);
    Activity form = open(intent);
    for (String step : steps) {
      // Limit 3 keeps the whole text of a type step, so "type name hello world" types "hello
      // world".
      String[] word = step.trim().split(" ", 3);
      switch (word[0]) {
        case "type":
        case "click":
          // getField sees only public fields, so COMPONENT must be a public field of the screen
          // class.
          Object component = form.getClass().getField(word[1]).get(form);
          if (word[0].equals("click")) {
            component.getClass().getMethod("Click").invoke(component);
          } else {
            // A type step with no text sets the component's text to empty.
            component.getClass().getMethod("Text", String.class).invoke(component, word.length > 2 ? word[2] : "");
          }
          break;
        case "back": form.onBackPressed(); break;
        case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(word[1]))); break;
        // Skips the echo and the idle for put steps, which have already run, and for blank or
        // unknown words.
        default: continue;
      }
      System.out.println("> " + step.trim());
      shadowOf(Looper.getMainLooper()).idle();
    }
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    if (dialog != null && dialog.isShowing()) {
      String line = "dialog " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
      for (int button : new int[] {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEUTRAL}) {
        if (dialog.getButton(button).getVisibility() == View.VISIBLE) line += " [" + dialog.getButton(button).getText() + "]";
      }
      System.out.println(line);
    }
    if (ShadowToast.getLatestToast() != null) System.out.println("notice: " + ShadowToast.getTextOfLatestToast());
    if (form.isFinishing()) System.out.println(form.getLocalClassName() + " closed");
    Intent next = shadowOf(form).getNextStartedActivity();
    // Only one hop is followed: a screen started by the next one is not opened, and steps are not
    // replayed on it.
    if (next != null) open(next);
  }

  static Activity open(Intent intent) throws Throwable {
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    Activity form = Robolectric.buildActivity(type, intent).setup().get();
    // Runs timers and posted work for -Dwait milliseconds, 5000 if unset, before the screen is
    // printed.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.getLong("wait", 5000)));
    boolean titleShown = (form.getActionBar().getDisplayOptions() & android.app.ActionBar.DISPLAY_SHOW_TITLE) != 0;
    System.out.println("screen " + form.getLocalClassName() + (titleShown ? ", titled " + form.getTitle() : ""));
    Map<View, String> names = new HashMap<>();
    // The view field is protected in AndroidViewComponent, so it is made accessible to map each
    // component back to its view.
    Field view = AndroidViewComponent.class.getDeclaredField("view");
    view.setAccessible(true);
    // Declared fields include non-public ones; fields still null are left out of the map.
    for (Field field : type.getDeclaredFields()) {
      if (AndroidViewComponent.class.isAssignableFrom(field.getType()) && field.get(form) != null) {
        names.put((View) view.get(field.get(form)), field.getName());
      }
    }
    print(form.findViewById(android.R.id.content), names, form);
    return form;
  }

  /** Each component's text or picture, in the order they are laid out. */
  static void print(View view, Map<View, String> names, Activity form) throws Throwable {
    // Views with no mapped component, such as layout containers, are only walked through, not
    // printed.
    String name = names.get(view);
    if (name != null && view.getVisibility() == View.VISIBLE) {
      Object component = form.getClass().getField(name).get(form);
      for (String property : new String[] {"Text", "Picture"}) {
        try {
          Object value = component.getClass().getMethod(property).invoke(component);
          // Empty values are skipped; a component without this getter raises
          // NoSuchMethodException, which is ignored.
          if (!value.toString().isEmpty()) System.out.println("  " + name + ": " + value);
        } catch (NoSuchMethodException e) {
          // Not a property of this component.
        }
      }
    }
    // Depth first, so a container's children print in the order they are laid out, after the
    // container itself.
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        print(((ViewGroup) view).getChildAt(i), names, form);
      }
    }
  }
}
