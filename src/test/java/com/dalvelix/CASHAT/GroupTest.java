package com.dalvelix.CASHAT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class GroupTest {
  static void assertOpened(Class<?> screen, android.app.Activity form) {
    assertEquals(screen.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void showsStoredValue() {
    RuntimeEnvironment.getApplication().getSharedPreferences("groups", Context.MODE_PRIVATE).edit()
        .putString("Group", "Meet at noon").commit();
    Group form = Robolectric.setupActivity(Group.class);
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
    assertFalse(form.isFinishing());
  }

  @Test
  public void clockShowsAd() {
    Group form = Robolectric.setupActivity(Group.class);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    AlertDialog ad = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Ad", shadowOf(ad).getTitle());
    assertFalse(form.Clock1.TimerEnabled());
  }
}
