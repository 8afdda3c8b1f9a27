/*
 * Defines the Login screen as an App Inventor form that checks a typed username and password
 * against an account read from a FirebaseDB. run(CallContext) describes the screen's properties,
 * three global strings, four event handlers and the component tree; in the REPL it applies each
 * step at once, otherwise it queues the step in one of four lists. $define calls run() and then
 * builds the screen in a fixed order: queued events, after-creation thunks, component objects,
 * globals, property thunks, then Initialize on each component. Events reach handlers through
 * dispatchEvent, which looks up names such as login$Click in form$Mnenvironment. A Login must be
 * constructed before run(), because the constructor creates the ModuleMethod thunks and handlers
 * that run() queues.
 */
package com.dalvelix.CASHAT;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
import com.google.appinventor.components.runtime.Notifier;
import com.google.appinventor.components.runtime.PasswordTextBox;
import com.google.appinventor.components.runtime.TextBox;
import com.google.appinventor.components.runtime.VerticalArrangement;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.RetValManager;
import com.google.appinventor.components.runtime.util.RuntimeErrorAlert;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lang.Promise;
import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * The "Login" screen, where the app starts: the username and password typed in are checked against
 * the account stored under that username in user_login. A match opens "Home"; an account whose
 * stored value is "BLOCK" is refused as blocked, and anything else as a wrong login.
 */
public class Login extends Form implements Runnable {

  /** Set to this instance by $define after run() returns. */
  public static Login Login;

  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields are filled by name in $define through SlotSet, so each field name must equal
   * the symbol passed to component() in run(); for example, SYM_USERNAME "username" fills the
   * field username.
   */
  public HorizontalArrangement HorizontalArrangement1;
  public HorizontalArrangement HorizontalArrangement2;
  public Label Label1;
  public Label Label2;
  public Label Label3;
  public Label Label4;
  public Label Label5;
  public Label Label6;
  public Label Label7;
  public Notifier Notifier1;
  public VerticalArrangement VerticalArrangement1;
  public Button back;
  public Button login;
  public PasswordTextBox password;
  public FirebaseDB user_login;
  public TextBox username;
  /** The four queue lists are built by prepending; $define reverses them before use. */
  public LList components$Mnto$Mncreate;
  /**
   * Holds (component . event) pairs queued by handler(); $define registers each pair for
   * delegation.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Holds Promises that $define forces before any component object is made; run() queues only the
   * setupForm promise here.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps component names to component objects and handler names to ModuleMethods; dispatchEvent
   * and lookupHandler read both kinds of binding from here.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Receives the values of the queued globals in $define, under their g$ names.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Each entry is a two-element list (name thunk); $define calls the thunk and binds its result
   * under the name.
   */
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Builds the screen description. In the REPL each step takes effect at once; otherwise globals,
   * handlers, events and components are queued for $define.
   */
  public final void run(CallContext $ctx) throws Throwable {
    // Receives values written in REPL mode; run() swaps the context consumer to VoidConsumer
    // before calling this method, so outside the REPL anything written here is discarded.
    Consumer $result = $ctx.consumer;
    // Runs the runtime module body before its state, such as the REPL flag read below, is used.
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // The environment is named after the form symbol, so it is called "Login".
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_FORM_NAME));
    // With the form name "Login" this gives "Login-global-vars" as the name of the globals
    // environment.
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_FORM_NAME), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName.toString());
    // The static reference stays null until $define assigns this instance after run() has
    // returned.
    Login = null;
    form$Mnname$Mnsymbol = SYM_FORM_NAME;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // Only the Boolean.FALSE instance means "not the REPL"; every other value of the flag takes
    // the immediate path in each step below.
    boolean repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
    // In the REPL the form's properties are set at once and the result is written out; otherwise
    // setupForm is wrapped in a Promise that $define forces before it creates any component.
    if (repl) Values.writeValues(setupForm(), $result);
    else addToFormDoAfterCreation(new Promise(setupFormThunk));
    // The globals: the screen opened on success, and the two refusals.
    if (repl) runtime.addGlobalVarToCurrentFormEnvironment(SYM_G_HOME_SCREEN, homeScreen());
    else addToGlobalVars(SYM_G_HOME_SCREEN, homeScreenThunk);
    // Each global is either bound now or queued with a thunk that returns the same string, so both
    // paths give the same value.
    if (repl) runtime.addGlobalVarToCurrentFormEnvironment(SYM_G_BLOCKED_MESSAGE, blockedMessage());
    else addToGlobalVars(SYM_G_BLOCKED_MESSAGE, blockedMessageThunk);
    if (repl) runtime.addGlobalVarToCurrentFormEnvironment(SYM_G_WRONG_MESSAGE, wrongMessage());
    else addToGlobalVars(SYM_G_WRONG_MESSAGE, wrongMessageThunk);
    // The form's own Initialize handler is bound under Login$Initialize, and its event is
    // registered against the form name, Login.
    handler(repl, SYM_FORM_NAME, SYM_INITIALIZE, SYM_LOGIN_INITIALIZE, Login$Initialize);
    // Each container must be added before its children, because $define creates components in
    // queue order and looks up each container by name; HorizontalArrangement1 therefore comes
    // before Label1, Label2 and back.
    component(repl, SYM_FORM_NAME, HORIZONTAL_ARRANGEMENT_TYPE, SYM_HORIZONTAL_ARRANGEMENT1,
        initHorizontalArrangement1ReplThunk, initHorizontalArrangement1Thunk, $result);
    component(repl, SYM_HORIZONTAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL1, initLabel1ReplThunk, initLabel1Thunk, $result);
    component(repl, SYM_HORIZONTAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL2, initLabel2ReplThunk, initLabel2Thunk, $result);
    component(repl, SYM_HORIZONTAL_ARRANGEMENT1, BUTTON_TYPE, SYM_BACK, initBackReplThunk, initBackThunk, $result);
    // The handler is registered right after its component is added, and the name bound,
    // back$Click, is the full name that lookupHandler builds for back's Click event.
    handler(repl, SYM_BACK, SYM_CLICK, SYM_BACK_CLICK, back$Click);
    component(repl, SYM_FORM_NAME, VERTICAL_ARRANGEMENT_TYPE, SYM_VERTICAL_ARRANGEMENT1,
        initVerticalArrangement1ReplThunk, initVerticalArrangement1Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL3, initLabel3ReplThunk, initLabel3Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL4, initLabel4ReplThunk, initLabel4Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, TEXT_BOX_TYPE, SYM_USERNAME, initUsernameReplThunk, initUsernameThunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL5, initLabel5ReplThunk, initLabel5Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, PASSWORD_TEXT_BOX_TYPE, SYM_PASSWORD, initPasswordReplThunk, initPasswordThunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL6, initLabel6ReplThunk, initLabel6Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, HORIZONTAL_ARRANGEMENT_TYPE, SYM_HORIZONTAL_ARRANGEMENT2,
        initHorizontalArrangement2ReplThunk, initHorizontalArrangement2Thunk, $result);
    component(repl, SYM_HORIZONTAL_ARRANGEMENT2, LABEL_TYPE, SYM_LABEL7, initLabel7ReplThunk, initLabel7Thunk, $result);
    component(repl, SYM_HORIZONTAL_ARRANGEMENT2, BUTTON_TYPE, SYM_LOGIN, initLoginReplThunk, initLoginThunk, $result);
    handler(repl, SYM_LOGIN, SYM_CLICK, SYM_LOGIN_CLICK, login$Click);
    // user_login sits directly on the form; its GotValue handler receives the answers to the
    // GetValue calls made by login$Click.
    component(repl, SYM_FORM_NAME, FIREBASE_DB_TYPE, SYM_USER_LOGIN, initUserLoginReplThunk, initUserLoginThunk, $result);
    handler(repl, SYM_USER_LOGIN, SYM_GOT_VALUE, SYM_USER_LOGIN_GOT_VALUE, user_login$GotValue);
    // Notifier1 has no property step.
    component(repl, SYM_FORM_NAME, NOTIFIER_TYPE, SYM_NOTIFIER1, Boolean.FALSE, Boolean.FALSE, $result);
    runtime.initRuntime();
  }

  /** Binds a handler under its full name and has its event delegated to this form. */
  void handler(boolean repl, Symbol component, Symbol event, Symbol name, ModuleMethod handler) throws Throwable {
    // In the REPL the handler is bound and registered at once against the runtime's current form;
    // otherwise the binding is made now and the event pair is queued for registration in $define.
    if (repl) {
      runtime.addToCurrentFormEnvironment(name, handler);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          component.getName(), event.getName());
    } else {
      addToFormEnvironment(name, handler);
      addToEvents(component, event);
    }
  }

  /** Adds a component: made at once in the REPL, with its REPL thunk; else queued with its thunk. */
  void component(boolean repl, Symbol container, FString type, Symbol name, Object replInit, Object init,
      Consumer $result) throws Throwable {
    // The REPL path gets the REPL thunk and writes the result of adding the component; the other
    // path queues a four-element entry that $define reads back by position.
    if (repl) Values.writeValues(runtime.addComponentWithinRepl(container, type, name, replInit), $result);
    else addToComponents(container, type, name, init);
  }

  // -------------------------------------------------
  // Other Procedures
  // -------------------------------------------------

  static Object nullValue() {return null;}

  /**
   * Turns on the action bar and sets AppName and Title; the value returned is the result of the
   * last property set.
   */
  static Object setupForm() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_APP_NAME, "CASHAT", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_TITLE, "Login", SYM_TEXT);
  }

  /**
   * The three constant globals are read only by user_login$GotValue, through
   * lookupGlobalVarInCurrentFormEnvironment.
   */
  static Object homeScreen() {return "Home";}

  static Object blockedMessage() {return "Your account is blocked.";}

  static Object wrongMessage() {return "Wrong username or password.";}

  /**
   * Created in the constructor with selector 28 and bound in the form environment by run().
   */
  public final ModuleMethod Login$Initialize;

  /** Empties the password box. */
  public Object Login$Initialize() throws Throwable {
    // Each handler in this form calls runtime.setThisForm() before any property or component call.
    runtime.setThisForm();
    // Sets password.Text to the empty string, coerced as text, when the form's Initialize event
    // fires.
    return runtime.setAndCoerceProperty$Ex(SYM_PASSWORD, SYM_TEXT_PROPERTY, "", SYM_TEXT);
  }

  // Each component's property thunks: the REPL one, then the deferred one, which sets the same.
  static Object initHorizontalArrangement1Repl() throws Throwable {
    // Width is given as the number MINUS_TWO, coerced as a number; the same value is used for
    // VerticalArrangement1 and HorizontalArrangement2.
    return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  /**
   * Each deferred thunk only calls its REPL counterpart, so changing a REPL thunk changes both
   * paths.
   */
  static Object initHorizontalArrangement1() throws Throwable {return initHorizontalArrangement1Repl();}

  static Object initLabel1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "CASHAT", SYM_TEXT);
  }

  static Object initLabel1() throws Throwable {return initLabel1Repl();}

  static Object initLabel2Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_TEXT_PROPERTY, "Sign in", SYM_TEXT);
  }

  static Object initLabel2() throws Throwable {return initLabel2Repl();}

  static Object initBackRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_BACK, SYM_TEXT_PROPERTY, "Back", SYM_TEXT);
  }

  static Object initBack() throws Throwable {return initBackRepl();}

  public final ModuleMethod back$Click;

  /**
   * Closes this screen through the close screen primitive, with no arguments and no argument
   * types.
   */
  public Object back$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
  }

  static Object initVerticalArrangement1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  static Object initVerticalArrangement1() throws Throwable {return initVerticalArrangement1Repl();}

  static Object initLabel3Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_TEXT_PROPERTY, "Welcome back", SYM_TEXT);
  }

  static Object initLabel3() throws Throwable {return initLabel3Repl();}

  static Object initLabel4Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_TEXT_PROPERTY, "Username", SYM_TEXT);
  }

  static Object initLabel4() throws Throwable {return initLabel4Repl();}

  /**
   * The username box gets only a Hint; its Text is what login$Click sends as the tag.
   */
  static Object initUsernameRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_USERNAME, SYM_HINT, "Username", SYM_TEXT);
  }

  static Object initUsername() throws Throwable {return initUsernameRepl();}

  static Object initLabel5Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_TEXT_PROPERTY, "Password", SYM_TEXT);
  }

  static Object initLabel5() throws Throwable {return initLabel5Repl();}

  /**
   * Only the Hint is set here; clearing the password's text happens in Login$Initialize.
   */
  static Object initPasswordRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_PASSWORD, SYM_HINT, "Password", SYM_TEXT);
  }

  static Object initPassword() throws Throwable {return initPasswordRepl();}

  static Object initLabel6Repl() throws Throwable {
    // Label6 has no text of its own; only its Height is set, to TWENTY (20), coerced as a number.
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL6, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel6() throws Throwable {return initLabel6Repl();}

  static Object initHorizontalArrangement2Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT2, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  static Object initHorizontalArrangement2() throws Throwable {return initHorizontalArrangement2Repl();}

  static Object initLabel7Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL7, SYM_TEXT_PROPERTY, "Forgot your password? Ask the admin.", SYM_TEXT);
  }

  static Object initLabel7() throws Throwable {return initLabel7Repl();}

  static Object initLoginRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LOGIN, SYM_TEXT_PROPERTY, "Login", SYM_TEXT);
  }

  static Object initLogin() throws Throwable {return initLoginRepl();}

  public final ModuleMethod login$Click;

  /** Asks user_login for the account stored under the username; it answers in GotValue. */
  public Object login$Click() throws Throwable {
    runtime.setThisForm();
    // The result returned here is only that of starting the request; the stored value reaches the
    // form later through the GotValue event.
    return runtime.callComponentMethod(SYM_USER_LOGIN, SYM_GET_VALUE,
        LList.list2(runtime.get$Mnproperty.apply2(SYM_USERNAME, SYM_TEXT_PROPERTY), Boolean.FALSE), GET_VALUE_TYPES);
  }

  static Object initUserLoginRepl() throws Throwable {
    // Sets ProjectBucket to "users", so the tags read by GetValue come from that bucket.
    return runtime.setAndCoerceProperty$Ex(SYM_USER_LOGIN, SYM_PROJECT_BUCKET, "users", SYM_TEXT);
  }

  static Object initUserLogin() throws Throwable {return initUserLoginRepl();}

  public final ModuleMethod user_login$GotValue;

  /**
   * $value is the account stored under $tag, or false when there is none. The checks run through
   * the frame's thunks, two at a time: username and password match, or username matches and the
   * account is "BLOCK".
   */
  public Object user_login$GotValue(Object $tag, Object $value) throws Throwable {
    // A fresh frame per event holds this call's tag and value, so the check thunks built from it
    // compare against this answer only.
    Login$frame0 frame = new Login$frame0();
    frame.$tag = $tag;
    frame.$value = $value;
    runtime.setThisForm();
    // Any result other than Boolean.FALSE counts as a successful sign-in, and the screen named by
    // g$home_screen ("Home") is opened; nothing more runs in this handler.
    if (runtime.processAndDelayed$V(new Object[] {frame.signInTagMatchesThunk, frame.signInValueMatchesThunk}) != Boolean.FALSE) {
      return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen,
          LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(SYM_G_HOME_SCREEN, Boolean.FALSE)),
          OPEN_SCREEN_TYPES, "open another screen");
    }
    // When sign-in fails, the block checks choose the message: if both pass, the alert uses
    // g$blocked_message, and otherwise g$wrong_message, for example when $value is false because
    // no account exists.
    Symbol message = runtime.processAndDelayed$V(new Object[] {frame.blockTagMatchesThunk, frame.blockValueMatchesThunk}) != Boolean.FALSE
        ? SYM_G_BLOCKED_MESSAGE : SYM_G_WRONG_MESSAGE;
    // Looks up the chosen global, defaulting to Boolean.FALSE if it is unbound, and shows it
    // through Notifier1's ShowAlert, with the argument coerced as text.
    return runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_ALERT,
        LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(message, Boolean.FALSE)), SHOW_ALERT_TYPES);
  }

  // -------------------------------------------------
  // Module procedure fields
  // -------------------------------------------------

  /** The thunks; assigned on every constructor call and null until a Login has been constructed. */
  static ModuleMethod nullValueThunk, setupFormThunk, homeScreenThunk, blockedMessageThunk, wrongMessageThunk,
      initHorizontalArrangement1ReplThunk, initHorizontalArrangement1Thunk, initLabel1ReplThunk, initLabel1Thunk,
      initLabel2ReplThunk, initLabel2Thunk, initBackReplThunk, initBackThunk, initVerticalArrangement1ReplThunk,
      initVerticalArrangement1Thunk, initLabel3ReplThunk, initLabel3Thunk, initLabel4ReplThunk, initLabel4Thunk,
      initUsernameReplThunk, initUsernameThunk, initLabel5ReplThunk, initLabel5Thunk, initPasswordReplThunk,
      initPasswordThunk, initLabel6ReplThunk, initLabel6Thunk, initHorizontalArrangement2ReplThunk,
      initHorizontalArrangement2Thunk, initLabel7ReplThunk, initLabel7Thunk, initLoginReplThunk, initLoginThunk,
      initUserLoginReplThunk, initUserLoginThunk;

  // -------------------------------------------------
  // Symbols and literals
  // -------------------------------------------------

  static final SimpleSymbol SYM_FORM_NAME = misc.string$To$Symbol("Login");
  /** username, its Text and password, which Login$frame0 reads. */
  static final SimpleSymbol SYM_USERNAME = misc.string$To$Symbol("username");
  /**
   * Used both for component Text properties and, in login$Click, to read username.Text.
   */
  static final SimpleSymbol SYM_TEXT_PROPERTY = misc.string$To$Symbol("Text");
  static final SimpleSymbol SYM_PASSWORD = misc.string$To$Symbol("password");
  /** The GotValue parameter names, and the argument types of Login$frame0's four comparisons. */
  static final SimpleSymbol SYM_TAG = misc.string$To$Symbol("$tag");
  static final SimpleSymbol SYM_VALUE = misc.string$To$Symbol("$value");
  static final SimpleSymbol SYM_ANY = misc.string$To$Symbol("any");
  /**
   * All four comparison type lists are the same (any any), so neither argument is coerced before
   * comparing.
   */
  static final Pair SIGN_IN_TAG_TYPES = LList.list2(SYM_ANY, SYM_ANY);
  static final Pair SIGN_IN_VALUE_TYPES = LList.list2(SYM_ANY, SYM_ANY);
  static final Pair BLOCK_TAG_TYPES = LList.list2(SYM_ANY, SYM_ANY);
  static final Pair BLOCK_VALUE_TYPES = LList.list2(SYM_ANY, SYM_ANY);
  static final SimpleSymbol SYM_TEXT = misc.string$To$Symbol("text");
  static final SimpleSymbol SYM_NUMBER = misc.string$To$Symbol("number");
  static final SimpleSymbol SYM_BOOLEAN = misc.string$To$Symbol("boolean");
  /**
   * Coerces the GetValue tag as text and leaves the missing-tag value as any.
   */
  static final Pair GET_VALUE_TYPES = LList.list2(SYM_TEXT, SYM_ANY);
  static final Pair OPEN_SCREEN_TYPES = LList.list1(SYM_TEXT);
  static final Pair SHOW_ALERT_TYPES = LList.list1(SYM_TEXT);
  /**
   * Number literals used for Width and for Label6's Height.
   */
  static final IntNum MINUS_TWO = IntNum.make(-2);
  static final IntNum TWENTY = IntNum.make(20);
  static final SimpleSymbol SYM_ACTION_BAR = misc.string$To$Symbol("ActionBar");
  static final SimpleSymbol SYM_APP_NAME = misc.string$To$Symbol("AppName");
  static final SimpleSymbol SYM_TITLE = misc.string$To$Symbol("Title");
  static final SimpleSymbol SYM_WIDTH = misc.string$To$Symbol("Width");
  static final SimpleSymbol SYM_HEIGHT = misc.string$To$Symbol("Height");
  static final SimpleSymbol SYM_HINT = misc.string$To$Symbol("Hint");
  static final SimpleSymbol SYM_PROJECT_BUCKET = misc.string$To$Symbol("ProjectBucket");
  static final SimpleSymbol SYM_GET_VALUE = misc.string$To$Symbol("GetValue");
  static final SimpleSymbol SYM_SHOW_ALERT = misc.string$To$Symbol("ShowAlert");
  /**
   * The names under which the three globals are queued in run() and looked up in
   * user_login$GotValue.
   */
  static final SimpleSymbol SYM_G_HOME_SCREEN = misc.string$To$Symbol("g$home_screen");
  static final SimpleSymbol SYM_G_BLOCKED_MESSAGE = misc.string$To$Symbol("g$blocked_message");
  static final SimpleSymbol SYM_G_WRONG_MESSAGE = misc.string$To$Symbol("g$wrong_message");
  static final SimpleSymbol SYM_INITIALIZE = misc.string$To$Symbol("Initialize");
  static final SimpleSymbol SYM_CLICK = misc.string$To$Symbol("Click");
  static final SimpleSymbol SYM_GOT_VALUE = misc.string$To$Symbol("GotValue");
  /**
   * Handler names in the full component$Event form that lookupHandler rebuilds when an event
   * arrives.
   */
  static final SimpleSymbol SYM_LOGIN_INITIALIZE = misc.string$To$Symbol("Login$Initialize");
  static final SimpleSymbol SYM_BACK_CLICK = misc.string$To$Symbol("back$Click");
  static final SimpleSymbol SYM_LOGIN_CLICK = misc.string$To$Symbol("login$Click");
  static final SimpleSymbol SYM_USER_LOGIN_GOT_VALUE = misc.string$To$Symbol("user_login$GotValue");
  static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT1 = misc.string$To$Symbol("HorizontalArrangement1");
  static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT2 = misc.string$To$Symbol("HorizontalArrangement2");
  static final SimpleSymbol SYM_VERTICAL_ARRANGEMENT1 = misc.string$To$Symbol("VerticalArrangement1");
  static final SimpleSymbol SYM_LABEL1 = misc.string$To$Symbol("Label1");
  static final SimpleSymbol SYM_LABEL2 = misc.string$To$Symbol("Label2");
  static final SimpleSymbol SYM_LABEL3 = misc.string$To$Symbol("Label3");
  static final SimpleSymbol SYM_LABEL4 = misc.string$To$Symbol("Label4");
  static final SimpleSymbol SYM_LABEL5 = misc.string$To$Symbol("Label5");
  static final SimpleSymbol SYM_LABEL6 = misc.string$To$Symbol("Label6");
  static final SimpleSymbol SYM_LABEL7 = misc.string$To$Symbol("Label7");
  static final SimpleSymbol SYM_BACK = misc.string$To$Symbol("back");
  static final SimpleSymbol SYM_LOGIN = misc.string$To$Symbol("login");
  static final SimpleSymbol SYM_USER_LOGIN = misc.string$To$Symbol("user_login");
  static final SimpleSymbol SYM_NOTIFIER1 = misc.string$To$Symbol("Notifier1");
  /**
   * Bound in $define to nullValueThunk, whose call returns null.
   */
  static final SimpleSymbol SYM_NULL_VALUE = misc.string$To$Symbol("*the-null-value*");
  /**
   * Read by processException as a named part of the exception, which calls the exception's
   * getMessage.
   */
  static final SimpleSymbol SYM_GET_MESSAGE = misc.string$To$Symbol("getMessage");
  /**
   * Fully qualified class names passed to Invoke.make in $define to construct each component.
   */
  static final FString HORIZONTAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
  static final FString VERTICAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.VerticalArrangement");
  static final FString LABEL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
  static final FString BUTTON_TYPE = new FString("com.google.appinventor.components.runtime.Button");
  static final FString TEXT_BOX_TYPE = new FString("com.google.appinventor.components.runtime.TextBox");
  static final FString PASSWORD_TEXT_BOX_TYPE = new FString("com.google.appinventor.components.runtime.PasswordTextBox");
  static final FString FIREBASE_DB_TYPE = new FString("com.google.appinventor.components.runtime.FirebaseDB");
  static final FString NOTIFIER_TYPE = new FString("com.google.appinventor.components.runtime.Notifier");

  public Login() {
    // Each selector number below must match a case in Login$frame.
    ModuleInfo.register(this);
    // A single frame serves all the methods below; the selector number passed with each one is
    // what routes a call to the right body.
    Login$frame frame = new Login$frame();
    frame.$main = this;
    // The last argument encodes the accepted argument counts as min plus max times 4096: 4097 is
    // exactly one, 8194 exactly two, 16388 exactly four, and 8193 one or two, matching both
    // lookupInFormEnvironment overloads.
    get$Mnsimple$Mnname = new ModuleMethod(frame, 5, "get-simple-name", 4097);
    onCreate = new ModuleMethod(frame, 6, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 7, "android-log-form", 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 8, "add-to-form-environment", 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 9, "lookup-in-form-environment", 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 11, "is-bound-in-form-environment", 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 12, "add-to-global-var-environment", 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 13, "add-to-events", 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 14, "add-to-components", 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 15, "add-to-global-vars", 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 16, "add-to-form-do-after-creation", 4097);
    send$Mnerror = new ModuleMethod(frame, 17, "send-error", 4097);
    process$Mnexception = new ModuleMethod(frame, 18, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 19, "dispatchEvent", 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 20, "dispatchGenericEvent", 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 21, "lookup-handler", 8194);
    // Thunks are unnamed and take no arguments; handlers such as Login$Initialize carry their
    // symbol as the method name.
    nullValueThunk = new ModuleMethod(frame, 22, null, 0);
    $define = new ModuleMethod(frame, 23, "$define", 0);
    setupFormThunk = new ModuleMethod(frame, 24, null, 0);
    blockedMessageThunk = new ModuleMethod(frame, 25, null, 0);
    homeScreenThunk = new ModuleMethod(frame, 26, null, 0);
    wrongMessageThunk = new ModuleMethod(frame, 27, null, 0);
    Login$Initialize = new ModuleMethod(frame, 28, SYM_LOGIN_INITIALIZE, 0);
    initHorizontalArrangement1ReplThunk = new ModuleMethod(frame, 29, null, 0);
    initHorizontalArrangement1Thunk = new ModuleMethod(frame, 30, null, 0);
    initLabel1ReplThunk = new ModuleMethod(frame, 31, null, 0);
    initLabel1Thunk = new ModuleMethod(frame, 32, null, 0);
    initLabel2ReplThunk = new ModuleMethod(frame, 33, null, 0);
    initLabel2Thunk = new ModuleMethod(frame, 34, null, 0);
    initBackReplThunk = new ModuleMethod(frame, 35, null, 0);
    initBackThunk = new ModuleMethod(frame, 36, null, 0);
    back$Click = new ModuleMethod(frame, 37, SYM_BACK_CLICK, 0);
    initVerticalArrangement1ReplThunk = new ModuleMethod(frame, 38, null, 0);
    initVerticalArrangement1Thunk = new ModuleMethod(frame, 39, null, 0);
    initLabel3ReplThunk = new ModuleMethod(frame, 40, null, 0);
    initLabel3Thunk = new ModuleMethod(frame, 41, null, 0);
    initLabel4ReplThunk = new ModuleMethod(frame, 42, null, 0);
    initLabel4Thunk = new ModuleMethod(frame, 43, null, 0);
    initUsernameReplThunk = new ModuleMethod(frame, 44, null, 0);
    initUsernameThunk = new ModuleMethod(frame, 45, null, 0);
    initLabel5ReplThunk = new ModuleMethod(frame, 46, null, 0);
    initLabel5Thunk = new ModuleMethod(frame, 47, null, 0);
    initPasswordReplThunk = new ModuleMethod(frame, 48, null, 0);
    initPasswordThunk = new ModuleMethod(frame, 49, null, 0);
    initLabel6ReplThunk = new ModuleMethod(frame, 50, null, 0);
    initLabel6Thunk = new ModuleMethod(frame, 51, null, 0);
    initHorizontalArrangement2ReplThunk = new ModuleMethod(frame, 52, null, 0);
    initHorizontalArrangement2Thunk = new ModuleMethod(frame, 53, null, 0);
    initLabel7ReplThunk = new ModuleMethod(frame, 54, null, 0);
    initLabel7Thunk = new ModuleMethod(frame, 55, null, 0);
    initLoginReplThunk = new ModuleMethod(frame, 56, null, 0);
    initLoginThunk = new ModuleMethod(frame, 57, null, 0);
    login$Click = new ModuleMethod(frame, 58, SYM_LOGIN_CLICK, 0);
    initUserLoginReplThunk = new ModuleMethod(frame, 59, null, 0);
    initUserLoginThunk = new ModuleMethod(frame, 60, null, 0);
    // GotValue takes exactly two arguments, the tag and the value.
    user_login$GotValue = new ModuleMethod(frame, 61, SYM_USER_LOGIN_GOT_VALUE, 8194);
  }

  public final ModuleMethod get$Mnsimple$Mnname;
  /**
   * Gives the class name without the package, so a Button's events look for generic handlers named
   * like any$Button$Click.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  public final ModuleMethod onCreate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Classic mode is set before super.onCreate runs.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  public final ModuleMethod android$Mnlog$Mnform;
  public void androidLogForm(Object message) {
  }

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  /**
   * Formats a log line through androidLogForm, then binds the symbol in the form environment.
   */
  public void addToFormEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment,
        object));
    form$Mnenvironment.put(symbol, object);
  }

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
    // Until run() creates the environment, every lookup returns the default.
    if (form$Mnenvironment != null && form$Mnenvironment.isBound(symbol)) {
      return form$Mnenvironment.get(symbol);
    }
    else return default$Mnvalue;
  }
  /**
   * The default is Boolean.FALSE, which dispatchGenericEvent compares against to detect a missing
   * handler.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    // The symbol is checked in the form environment only; globals live in the separate global var
    // environment.
    return form$Mnenvironment.isBound(symbol);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;

  public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(symbol, object);
  }

  public final ModuleMethod add$Mnto$Mnevents;
  public void addToEvents(Object component, Object eventName) {
    // Prepends a (component . event) pair; $define walks this list without reversing it, so events
    // are registered newest first.
    events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), events$Mnto$Mnregister);
  }

  public final ModuleMethod add$Mnto$Mncomponents;
  public void addToComponents(Object container, Object component,
      Object componentName, Object init) {
    // Entries are (container type name init); $define reads them with car, cadr, caddr and cadddr.
    components$Mnto$Mncreate = lists.cons(LList.list4(container, component, componentName, init), components$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public void addToGlobalVars(Object name, Object get) {
    // Prepends a (name thunk) pair; $define reverses the list, so globals are created in the order
    // they were queued.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, get), global$Mnvars$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public void addToFormDoAfterCreation(Object thunk) {
    // Prepends the thunk; $define reverses the list before forcing, so thunks run in queue order.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public final ModuleMethod send$Mnerror;
  public void sendError(Object error) {
    // A null error is passed on as null; any other value is sent as its toString().
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public final ModuleMethod process$Mnexception;
  public void processException(Object ex) {
    try {
      // Gets the exception's message by calling its getMessage as a named part; a null message is
      // passed on as null.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      // The alert title is the error type of a YailRuntimeError, or "Runtime Error" for any other
      // exception, with "End Application" as the button text.
      RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      // Rethrows whatever the alert path throws, unchanged and unwrapped.
      throw rethrow(thrown);
    }
  }

  public final ModuleMethod dispatchEvent;

  @Override
  public boolean dispatchEvent(Component component, String componentName,
      String eventName, Object[] args) {
    // An event counts as handled only if the component's name is bound to this exact object and
    // its handler runs without throwing.
    boolean handled = true;
    SimpleSymbol eventSymbol = misc.string$To$Symbol(componentName);
    // A component name with no binding here has its event delegation removed, so later events of
    // that name and kind stop coming to this form.
    if (isBoundInFormEnvironment(eventSymbol)) {
      // The identity check means a different object that happens to share the name is not handled;
      // the form itself passes because $define binds it under Login.
      if (lookupInFormEnvironment(eventSymbol) == component) {
        // The handler is looked up by the full event name, such as login$Click, which must match
        // the name bound by run().
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The argument array becomes a Scheme list, applied as the handler's arguments.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // A permission failure raises PermissionDenied, except when it comes from the form's own
          // PermissionNeeded event, which goes to processException instead.
          if (!(this == component && IsEqual.apply(eventName, "PermissionNeeded"))) {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          // After any exception the event is reported as not handled.
          handled = false;
        } catch (Throwable ex) {
          androidLogForm(ex.getMessage());
          ex.printStackTrace();
          processException(ex);
          handled = false;
        }
      } else {
        handled = false;
      }
    } else {
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      handled = false;
    }
    return handled;
  }

  public final ModuleMethod dispatchGenericEvent;

  @Override
  public void dispatchGenericEvent(Component component,
      String eventName,
      boolean notAlreadyHandled,
      Object[] args) {
    // The handler name is any$, the component's simple class name, $ and the event; for a Button's
    // Click that gives any$Button$Click.
    SimpleSymbol eventSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
        getSimpleName(component), "$", eventName));
    Object handler = lookupInFormEnvironment(eventSymbol);
    // Boolean.FALSE, the lookup default, means no generic handler exists and the event is ignored.
    if (handler != Boolean.FALSE) {
      try {
        // The handler gets the component, then notAlreadyHandled as a Boolean, then the event's
        // own arguments.
        Scheme.apply.apply2(handler,
            lists.cons(component,
                lists.cons(notAlreadyHandled ? Boolean.TRUE : Boolean.FALSE,
                    LList.makeList(args, 0))));
      } catch (PermissionException exception) {
        exception.printStackTrace();
        if (!(this == component && IsEqual.apply(eventName, "PermissionNeeded"))) {
          PermissionDenied(component, eventName, exception.getPermissionNeeded());
        } else {
          processException(exception);
        }
      } catch (Throwable ex) {
        androidLogForm(ex.getMessage());
        ex.printStackTrace();
        processException(ex);
      }
    }
  }

  public final ModuleMethod lookup$Mnhandler;

  public Object lookupHandler(Object componentName, Object eventName) {
    // Null names are passed to makeFullEventName as null; any other value is converted with
    // toString().
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  public final ModuleMethod $define;
  @Override
  public void $define() {
    try {
      // Sets Scheme as the default language before run() builds the screen.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run() is logged and alerted, but $define carries on with whatever was
        // queued before it was thrown.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      // The static reference is set even when run() failed.
      Login = this;
      // Binds the form under its own name, so top-level components find their container and form
      // events pass dispatchEvent's identity check.
      addToFormEnvironment(SYM_FORM_NAME, this);

      for (Object lst = events$Mnto$Mnregister; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
        Object pair = ((Pair) lst).getCar();
        Object componentName = lists.car.apply1(pair);
        Object eventName = lists.cdr.apply1(pair);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by the three passes below, so components are handled in the
        // order run() queued them.
        LList reverseComponents = lists.reverse(components$Mnto$Mncreate);
        // Queued after all of run()'s globals, so after reversal *the-null-value* is created last.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        Object reverseThunks = lists.reverse(form$Mndo$Mnafter$Mncreation);
        // Forces the after-creation thunks first, so setupForm's form properties are set before
        // any component exists.
        for (; reverseThunks != LList.Empty; reverseThunks = ((Pair) reverseThunks).getCdr()) {
          Object thunk = ((Pair) reverseThunks).getCar();
          misc.force(thunk);
        }
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentDefinition);
          Object componentType = lists.cadr.apply1(componentDefinition);
          Object containerName = lists.car.apply1(componentDefinition);
          // Earlier entries have already bound their objects, so a container queued earlier is
          // found here; the form itself is bound under Login.
          Object containerObject = lookupInFormEnvironment((Symbol) containerName);
          // Constructs the component from its class name, passing the container object to the
          // constructor.
          Object componentObject = Invoke.make.apply2(componentType, containerObject);
          // Stores the new object in the field named after the component, then binds it in the
          // form environment for later lookups and for dispatchEvent.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        for (Object lst = lists.reverse(global$Mnvars$Mnto$Mncreate); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object varDefinition = ((Pair) lst).getCar();
          Object name = lists.car.apply1(varDefinition);
          Object value_thunk = lists.cadr.apply1(varDefinition);
          // Each thunk is called now, in queue order: g$home_screen, g$blocked_message,
          // g$wrong_message, then *the-null-value*.
          addToGlobalVarEnvironment((Symbol) name, Scheme.applyToArgs.apply1(value_thunk));
        }
        // Property thunks run only after every component and global exists; Notifier1's
        // Boolean.FALSE entry is skipped.
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object initThunk = lists.cadddr.apply1(componentDefinition);
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk);
        }
        // Initialize is called on each component, read back from its field, in creation order.
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentDefinition);
          Object component = SlotGet.field.apply2(this, componentName);
          callInitialize(component);
        }
      } catch (YailRuntimeError exception) {
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public void run() {
    // The caller's consumer is saved and replaced with VoidConsumer while run(context) executes;
    // runCleanup then gets the saved consumer and any failure.
    CallContext context = CallContext.getInstance();
    Consumer consumer = context.consumer;
    context.consumer = VoidConsumer.instance;
    Throwable failure;
    try {
      run(context);
      failure = null;
    } catch (Throwable thrown) {
      failure = thrown;
    }
    ModuleBody.runCleanup(context, failure, consumer);
  }
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
