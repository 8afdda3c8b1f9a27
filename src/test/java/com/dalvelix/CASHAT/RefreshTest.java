package com.dalvelix.CASHAT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
  @Test
  public void opens() throws Throwable {
    Refresh form = Robolectric.setupActivity(Refresh.class);
    ActionBar bar = form.getActionBar();
    assertTrue(bar.isShowing());
    assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
    assertEquals("congratulation.png", form.Image1.Picture());
    ViewGroup content = form.findViewById(android.R.id.content);
    assertNotNull(((ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getDrawable());
    assertTrue(form.Clock1.TimerEnabled());
    Refresh.initClock1();
    assertFalse(form.Clock1.TimerEnabled());
  }

  @Test
  public void clockClaimsBonusAndOpensHome() {
    Refresh form = Robolectric.setupActivity(Refresh.class);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
    assertEquals("Bonus Claimed", shadowOf(dialog).getTitle());
    assertFalse(form.Clock1.TimerEnabled());
    assertEquals(Home.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
  }
}
