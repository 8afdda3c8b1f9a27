/*
 * Tests for the Login screen: a helper fills in the credentials, presses login and idles the main
 * looper, and the tests then read the latest toast or the next started activity. Other tests check
 * that module procedures refuse a wrong argument type, that a frame's thunk reports an unbound
 * variable, and that back closes the screen instead of opening another one.
 */
package com.dalvelix.CASHAT;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.mapping.Procedure;
import gnu.mapping.WrongType;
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
public class LoginTest {
  /**
   * With stored null nothing is written, so the typed user has no entry; otherwise the value is
   * stored after setupActivity, so these tests rely on it being read when login is clicked, not
   * when the screen opens.
   */
  Login signIn(String stored, String username, String password) {
    Login form = Robolectric.setupActivity(Login.class);
    if (stored != null) {
      form.getSharedPreferences("users", Context.MODE_PRIVATE).edit().putString("alice", stored).commit();
    }
    form.username.Text(username);
    form.password.Text(password);
    form.login.Click();
    // Runs the work the click posted, such as a toast or an activity start, before the caller
    // asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return form;
  }

  @Test
  public void opens() {
    Login form = Robolectric.setupActivity(Login.class);
    assertEquals("Login", form.getTitle());
    assertEquals("Login", form.login.Text());
    assertEquals("", form.password.Text());
  }

  @Test
  public void signsIn() {
    Login form = signIn("secret", "alice", "secret");
    assertEquals(Home.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void blocked() {
    // A stored value of BLOCK gives the blocked notice and starts no screen, even though the typed
    // password does not equal it.
    Login form = signIn("BLOCK", "alice", "secret");
    assertEquals("Your account is blocked.", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(form).getNextStartedActivity());
  }

  @Test
  public void wrong() {
    Login form = signIn("secret", "alice", "guess");
    assertEquals("Wrong username or password.", ShadowToast.getTextOfLatestToast());
    // Builds a second, separate screen with no stored entry and an empty password; the toast check
    // sees whichever toast came last, while the null check still looks at the first screen.
    signIn(null, "bob", "");
    assertEquals("Wrong username or password.", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(form).getNextStartedActivity());
  }

  @Test
  public void framesRefuseBadCallsAndUnboundParameters() throws Throwable {
    Login form = Robolectric.setupActivity(Login.class);
    // A plain String where the lookup takes a symbol is refused with WrongType instead of being
    // looked up.
    assertThrows(WrongType.class, () -> form.lookup$Mnin$Mnform$Mnenvironment.apply1("username"));
    Login$frame0 frame = new Login$frame0();
    // Gives $tag a non-string object; the thunk is still expected to raise a YailRuntimeError that
    // names $tag as unbound.
    frame.$tag = Object.class.getPackage();
    YailRuntimeError error = assertThrows(YailRuntimeError.class, () -> frame.signInTagMatchesThunk.apply0());
    assertEquals("The variable $tag is not bound in the current context", error.getMessage());
  }

  @Test
  public void moduleProceduresTakeTheirDeclaredArguments() throws Throwable {
    Login form = Robolectric.setupActivity(Login.class);
    List<Object> calls = new ArrayList<>();
    form.addToFormEnvironment(misc.string$To$Symbol("any$Button$Click"), Procedure.of(args -> calls.addAll(Arrays.asList(args))));
    // back's Click goes through the generic path, which hands the recorder the component and
    // FALSE.
    form.dispatchGenericEvent.apply4(form.back, "Click", Boolean.FALSE, new Object[0]);
    assertEquals(Arrays.asList(form.back, Boolean.FALSE), calls);
    form.process$Mnexception.apply1(new RuntimeException("boom"));
    assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    assertEquals(Boolean.TRUE, form.dispatchEvent.apply4(form.back, "back", "Click", new Object[0]));
    // Unlike Group's home button, back's handler finishes this screen rather than starting
    // another.
    assertTrue(form.isFinishing());
    Login fresh = Robolectric.buildActivity(Login.class).get();
    fresh.onCreate.apply1(new Bundle());
    assertEquals("Login", fresh.login.Text());
  }

  @Test
  public void backCloses() {
    Login form = Robolectric.setupActivity(Login.class);
    form.back.Click();
    assertTrue(form.isFinishing());
  }
}
