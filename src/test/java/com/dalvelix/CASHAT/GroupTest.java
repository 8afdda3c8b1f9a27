/*
 * Robolectric tests for the Group screen: each builds the activity, drives a component, a back
 * press or the main looper, then checks the shown text, a dialog or the next started activity.
 * Preferences are written before setup when the screen must read them on open, and the looper is
 * idled so posted work has run before anything is asserted.
 */
package com.dalvelix.CASHAT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import gnu.mapping.Procedure;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
  /**
   * Compares class names because the started Intent carries only a component name;
   * getNextStartedActivity also takes that intent off the queue, so a second call in one test sees
   * the next start, or null.
   */
  static void assertOpened(Class<?> screen, android.app.Activity form) {
    assertEquals(screen.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void showsStoredValue() {
    // Stored before setupActivity so the value exists when the screen opens; commit writes
    // synchronously, so the screen cannot miss it.
    RuntimeEnvironment.getApplication().getSharedPreferences("groups", Context.MODE_PRIVATE).edit()
        .putString("Group", "Meet at noon").commit();
    Group form = Robolectric.setupActivity(Group.class);
    // Lets work the screen posted during creation run before its text is read.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Meet at noon", form.data.Text());
  }

  @Test
  public void homeOpensHome() {
    Group form = Robolectric.setupActivity(Group.class);
    form.home.Click();
    assertOpened(Home.class, form);
  }

  @Test
  public void backOpensHome() {
    Group form = Robolectric.setupActivity(Group.class);
    form.onBackPressed();
    assertOpened(Home.class, form);
    // Back is expected to open Home while this screen stays open rather than finishing.
    assertFalse(form.isFinishing());
  }

  @Test
  public void moduleProceduresTakeTheirDeclaredArguments() throws Throwable {
    Group form = Robolectric.setupActivity(Group.class);
    List<Object> calls = new ArrayList<>();
    // Replaces the generic click handler with a recorder, so the list shows exactly what
    // dispatchGenericEvent passed: the component and the not-handled flag, and nothing for the
    // empty argument array.
    form.addToFormEnvironment(misc.string$To$Symbol("any$Button$Click"), Procedure.of(args -> calls.addAll(Arrays.asList(args))));
    form.dispatchGenericEvent.apply4(form.home, "Click", Boolean.FALSE, new Object[0]);
    assertEquals(Arrays.asList(form.home, Boolean.FALSE), calls);
    form.process$Mnexception.apply1(new RuntimeException("boom"));
    assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    // TRUE means the screen handled home's Click under the name home, which in turn starts Home.
    assertEquals(Boolean.TRUE, form.dispatchEvent.apply4(form.home, "home", "Click", new Object[0]));
    assertOpened(Home.class, form);
    // buildActivity without setup leaves the screen uncreated, so calling the onCreate procedure
    // directly shows it builds the components by itself.
    Group fresh = Robolectric.buildActivity(Group.class).get();
    fresh.onCreate.apply1(new Bundle());
    assertEquals("Home", fresh.home.Text());
  }

  @Test
  public void clockShowsAd() {
    Group form = Robolectric.setupActivity(Group.class);
    // Three seconds of simulated time lets the clock fire; afterwards the ad dialog is expected on
    // screen and the timer turned off.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Ad", shadowOf(ad).getTitle());
    assertFalse(form.Clock1.TimerEnabled());
  }
}
