/*
 * Tests for the Refresh screen, which shows an image and runs a clock whose first tick shows a
 * bonus dialog and opens Home. Most tests also run the EventDispatcher through this screen:
 * delivery by registered component name, the generic handler, error dialogs and permission denial.
 * bind puts a recording procedure under a symbol in the form environment, so each test sees which
 * arguments a dispatch passed; a later bind under the same name is expected to replace the earlier
 * one.
 */
package com.dalvelix.CASHAT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RefreshTest {
  /**
   * JUnit makes a new instance for each test method, so every test gets a freshly set up screen
   * with its own clock.
   */
  final Refresh form = Robolectric.setupActivity(Refresh.class);

  /** Binds name in the form's environment to a handler that records its arguments, or throws. */
  List<Object> bind(String name, RuntimeException failure) {
    List<Object> calls = new ArrayList<>();
    form.addToFormEnvironment(misc.string$To$Symbol(name), Procedure.of(args -> {
      calls.addAll(Arrays.asList(args));
      // The arguments are recorded before the failure is thrown, so a failing handler's call is
      // still visible.
      if (failure != null) throw failure;
      return null;
    }));
    return calls;
  }

  @Test
  public void opensWithImageAndEnablesClock() throws Throwable {
    ActionBar bar = form.getActionBar();
    assertTrue(bar.isShowing());
    // Masks the display options: zero means the bar is showing but without a title.
    assertEquals(0, bar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
    ViewGroup content = form.findViewById(android.R.id.content);
    // The image view is the first child of the content view's first child; a non-null drawable
    // shows the picture was loaded.
    assertNotNull(((ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getDrawable());
    assertEquals("congratulation.png", form.Image1.Picture());
    assertTrue(form.Clock1.TimerEnabled());
    // Calling the static initClock1 while this screen is live is expected to leave its timer off.
    Refresh.initClock1();
    assertFalse(form.Clock1.TimerEnabled());
    // Coercing the string soon to a boolean for TimerEnabled fails with a YailRuntimeError instead
    // of setting the property.
    assertThrows(YailRuntimeError.class,
        () -> runtime.setAndCoerceProperty$Ex(Refresh.SYM_CLOCK1, Refresh.SYM_TIMER_ENABLED, "soon", Refresh.SYM_BOOLEAN));
  }

  @Test
  public void clockClaimsBonusAndOpensHome() {
    // One second matches the clock's default 1000 ms interval, so exactly the first tick runs.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Bonus Claimed", shadowOf(dialog).getTitle());
    assertTrue(shadowOf(dialog).getMessage().toString().startsWith("Bonus Successfully Claimed"));
    assertEquals("done", dialog.getButton(AlertDialog.BUTTON_NEUTRAL).getText());
    assertFalse(form.Clock1.TimerEnabled());
    Intent next = shadowOf(form).getNextStartedActivity();
    assertEquals(Home.class.getName(), next.getComponent().getClassName());
    // Builds Home from the intent Refresh started, checking that intent opens a screen titled
    // Home.
    assertEquals("Home", Robolectric.buildActivity(Home.class, next).setup().get().getTitle());
  }

  @Test
  public void replBranchesBuildTheScreenAtOnce() {
    // The flag is static and shared by every later test in the same JVM, so finally resets it even
    // when an assertion fails.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      Refresh repl = Robolectric.setupActivity(Refresh.class);
      assertEquals("congratulation.png", repl.Image1.Picture());
      assertTrue(repl.Clock1.TimerEnabled());
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    }
  }

  @Test
  public void moduleProceduresTakeTheirDeclaredArguments() throws Throwable {
    List<Object> calls = bind("any$Clock$Timer", null);
    bind("Clock1$Timer", null);
    assertEquals(Boolean.TRUE, form.dispatchEvent.apply4(form.Clock1, "Clock1", "Timer", new Object[0]));
    // Only this call reaches the recorder: the earlier form.dispatchEvent runs the named handler
    // without calling the generic one, so the list holds just Clock1 and TRUE.
    form.dispatchGenericEvent.apply4(form.Clock1, "Timer", Boolean.TRUE, new Object[0]);
    assertEquals(Arrays.asList(form.Clock1, Boolean.TRUE), calls);
    form.process$Mnexception.apply1(new RuntimeException("boom"));
    assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    Refresh fresh = Robolectric.buildActivity(Refresh.class).get();
    fresh.onCreate.apply1(new Bundle());
    assertEquals("congratulation.png", fresh.Image1.Picture());
  }

  @Test
  public void unboundNameIsNoLongerDelegated() {
    EventDispatcher.registerEventForDelegation(form, "Ghost", "Tick");
    assertFalse(form.dispatchEvent(form.Clock1, "Ghost", "Tick", new Object[0]));
    // The failed dispatch above is expected to drop Ghost's registration for Tick, so even with
    // Ghost now bound to Clock1 and given a handler, no name is offered the event.
    form.addToFormEnvironment(misc.string$To$Symbol("Ghost"), form.Clock1);
    List<Object> calls = bind("Ghost$Tick", null);
    assertFalse(EventDispatcher.dispatchEvent(form.Clock1, "Tick"));
    assertTrue(calls.isEmpty());
  }

  @Test
  public void otherComponentUnderNameIsNotHandled() {
    List<Object> calls = bind("Clock1$Timer", null);
    // Image1 raised under Clock1's name is refused because a different component is bound to that
    // name.
    assertFalse(form.dispatchEvent(form.Image1, "Clock1", "Timer", new Object[0]));
    assertTrue(calls.isEmpty());
  }

  @Test
  public void genericHandlerGetsComponentAndWhetherHandled() {
    List<Object> calls = bind("any$Clock$Timer", null);
    // The screen's own Clock1 Timer handler takes the event first, so the generic handler gets
    // FALSE: EventDispatcher passes the opposite of whether a named handler ran.
    form.Clock1.Timer();
    assertEquals(Arrays.asList(form.Clock1, Boolean.FALSE), calls);
  }

  @Test
  public void throwingHandlerShowsErrorThatEndsScreen() {
    bind("Clock1$Timer", new RuntimeException("boom"));
    // A throwing handler counts as not handled; the exception becomes a Runtime Error dialog whose
    // neutral button finishes the screen.
    assertFalse(EventDispatcher.dispatchEvent(form.Clock1, "Timer"));
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(dialog).getTitle());
    assertEquals("boom", shadowOf(dialog).getMessage());
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(form.isFinishing());
    // The second argument of a YailRuntimeError becomes the dialog's title.
    bind("Clock1$Timer", new YailRuntimeError("bad list", "Bad List"));
    form.Clock1.Timer();
    assertEquals("Bad List", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
  }

  @Test
  public void permissionExceptionBecomesPermissionDenied() {
    bind("Clock1$Timer", new PermissionException("android.permission.CAMERA"));
    List<Object> denied = bind("Refresh$PermissionDenied", null);
    // Registering Refresh for PermissionDenied lets the form hand the denial to the bound handler,
    // along with the component, event name and permission.
    EventDispatcher.registerEventForDelegation(form, "Refresh", "PermissionDenied");
    form.Clock1.Timer();
    assertEquals(Arrays.asList(form.Clock1, "Timer", "android.permission.CAMERA"), denied);
    // With the handler replaced by FALSE and the registration removed, the denial falls back to a
    // toast naming the event and the permission.
    form.addToFormEnvironment(misc.string$To$Symbol("Refresh$PermissionDenied"), Boolean.FALSE);
    EventDispatcher.unregisterEventForDelegation(form, "Refresh", "PermissionDenied");
    form.Clock1.Timer();
    assertEquals("Timer needs the permission android.permission.CAMERA", ShadowToast.getTextOfLatestToast());
  }
}
