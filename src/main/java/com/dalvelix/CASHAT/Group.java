/*
 * Defines one app screen: it sets the screen's title and app name, builds a header row with a
 * label and a button that opens "Home", and a column of labels whose data label shows a value read
 * from the user_dt database under the tag "Group". It also adds a clock whose tick loads an
 * interstitial ad that is shown once it has loaded. run(CallContext) describes the screen into
 * queues, $define then creates the components, sets their properties and initializes them, and
 * dispatchEvent routes each component event to the handler bound under its full name in the form
 * environment. The queues, environments and component fields are per-instance state shared by
 * these steps, while the thunks are static.
 */
package com.dalvelix.CASHAT;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AdMobInterstitial;
import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Button;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.FirebaseDB;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.HorizontalArrangement;
import com.google.appinventor.components.runtime.Label;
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
 * The "Group" screen: shows the group's news, stored under the tag "Group" in user_dt, with a way
 * back to "Home". Once its clock fires it loads an interstitial ad and shows it when loaded.
 */
public class Group extends Form implements Runnable {

  /** Set to this instance by $define after run() returns. */
  public static Group Group;

  /**
   * Debug flag for the form; run sets it to FALSE on every pass.
   */
  public Boolean $Stdebug$Mnform$St;
  /**
   * Component fields are filled by name in $define through SlotSet, so each field name must match
   * its component symbol exactly, e.g. the field data for the symbol data; they stay null until
   * $define creates the components.
   */
  public AdMobInterstitial AdMob_Interstitial1;
  public Button home;
  public Clock Clock1;
  public FirebaseDB user_dt;
  public HorizontalArrangement HorizontalArrangement1;
  public Label Label1;
  public Label Label10;
  public Label Label11;
  public Label Label2;
  public Label Label3;
  public Label Label4;
  public Label Label5;
  public Label Label6;
  public Label Label7;
  public Label Label8;
  public Label Label9;
  public Label data;
  public VerticalArrangement VerticalArrangement1;
  /** The four queue lists are built by prepending; $define reverses them before use. */
  public LList components$Mnto$Mncreate;
  /**
   * Pairs of (component symbol . event symbol) queued by handler for registration in $define.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Thunks forced in $define before any component is created; here only the promise wrapping
   * setupForm.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps component names, handler names and the form's own name to their objects; dispatchEvent
   * and lookupHandler read it, and run replaces it with a fresh environment named after the form.
   */
  public Environment form$Mnenvironment;
  /**
   * Symbol of the form's name, Group.
   */
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Separate environment, named Group-global-vars, that holds evaluated global variables such as
   * *the-null-value*.
   */
  public Environment global$Mnvar$Mnenvironment;
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Builds the screen description. In the REPL each step takes effect at once; otherwise handlers,
   * events and components are queued for $define.
   */
  public final void run(CallContext $ctx) throws Throwable {
    // Saved result consumer; in the REPL, values from setupForm and from each added component are
    // written to it.
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Fresh environments on each run, so a rerun does not see bindings from an earlier pass.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_FORM_NAME), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName.toString());
    // Cleared here and set back to this instance in $define once run returns.
    Group = null;
    form$Mnname$Mnsymbol = SYM_FORM_NAME;
    // Queues start empty; handler and component add to them by prepending.
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // REPL mode is any value of the runtime's REPL flag other than Boolean.FALSE.
    boolean repl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE;
    // In the REPL the form properties are set now; otherwise setupForm is wrapped in a promise and
    // forced in $define before components exist.
    if (repl) Values.writeValues(setupForm(), $result);
    else addToFormDoAfterCreation(new Promise(setupFormThunk));
    // The order of these calls fixes creation order: a container must be added before its
    // children, since $define creates components in this order and looks each container up by
    // name. For example HorizontalArrangement1 comes before Label1 and home, which live inside it.
    handler(repl, SYM_FORM_NAME, SYM_BACK_PRESSED, SYM_GROUP_BACK_PRESSED, Group$BackPressed);
    handler(repl, SYM_FORM_NAME, SYM_INITIALIZE, SYM_GROUP_INITIALIZE, Group$Initialize);
    component(repl, SYM_FORM_NAME, HORIZONTAL_ARRANGEMENT_TYPE, SYM_HORIZONTAL_ARRANGEMENT1,
        initHorizontalArrangement1ReplThunk, initHorizontalArrangement1Thunk, $result);
    component(repl, SYM_HORIZONTAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL1, initLabel1ReplThunk, initLabel1Thunk, $result);
    component(repl, SYM_HORIZONTAL_ARRANGEMENT1, BUTTON_TYPE, SYM_HOME, initHomeReplThunk, initHomeThunk, $result);
    handler(repl, SYM_HOME, SYM_CLICK, SYM_HOME_CLICK, home$Click);
    component(repl, SYM_FORM_NAME, VERTICAL_ARRANGEMENT_TYPE, SYM_VERTICAL_ARRANGEMENT1,
        initVerticalArrangement1ReplThunk, initVerticalArrangement1Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL2, initLabel2ReplThunk, initLabel2Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_DATA, initDataReplThunk, initDataThunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL3, initLabel3ReplThunk, initLabel3Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL4, initLabel4ReplThunk, initLabel4Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL5, initLabel5ReplThunk, initLabel5Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL6, initLabel6ReplThunk, initLabel6Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL7, initLabel7ReplThunk, initLabel7Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL8, initLabel8ReplThunk, initLabel8Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL9, initLabel9ReplThunk, initLabel9Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL10, initLabel10ReplThunk, initLabel10Thunk, $result);
    component(repl, SYM_VERTICAL_ARRANGEMENT1, LABEL_TYPE, SYM_LABEL11, initLabel11ReplThunk, initLabel11Thunk, $result);
    component(repl, SYM_FORM_NAME, FIREBASE_DB_TYPE, SYM_USER_DT, initUserDtReplThunk, initUserDtThunk, $result);
    handler(repl, SYM_USER_DT, SYM_GOT_VALUE, SYM_USER_DT_GOT_VALUE, user_dt$GotValue);
    component(repl, SYM_FORM_NAME, CLOCK_TYPE, SYM_CLOCK1, initClock1ReplThunk, initClock1Thunk, $result);
    handler(repl, SYM_CLOCK1, SYM_TIMER, SYM_CLOCK1_TIMER, Clock1$Timer);
    component(repl, SYM_FORM_NAME, AD_MOB_INTERSTITIAL_TYPE, SYM_AD_MOB_INTERSTITIAL1,
        initAdMobInterstitial1ReplThunk, initAdMobInterstitial1Thunk, $result);
    handler(repl, SYM_AD_MOB_INTERSTITIAL1, SYM_AD_LOADED, SYM_AD_MOB_INTERSTITIAL1_AD_LOADED, AdMob_Interstitial1$AdLoaded);
    // Runtime initialization runs last, after every handler and component has been bound or
    // queued.
    runtime.initRuntime();
  }

  /** Binds a handler under its full name and has its event delegated to this form. */
  void handler(boolean repl, Symbol component, Symbol event, Symbol name, ModuleMethod handler) throws Throwable {
    // In the REPL the handler goes into the current form's environment and its event is registered
    // at once with the runtime's current form, rather than with this instance.
    if (repl) {
      runtime.addToCurrentFormEnvironment(name, handler);
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St,
          component.getName(), event.getName());
    } else {
      // Otherwise the handler is bound here and the (component . event) pair waits for $define to
      // register it.
      addToFormEnvironment(name, handler);
      addToEvents(component, event);
    }
  }

  /** Adds a component: made at once in the REPL, with its REPL thunk; else queued with its thunk. */
  void component(boolean repl, Symbol container, FString type, Symbol name, Object replInit, Object init,
      Consumer $result) throws Throwable {
    // The REPL path adds the component at once and writes the runtime's result to the consumer;
    // the other path queues a four-element list (container, type, name, init) that $define reads
    // back with car, cadr, caddr and cadddr.
    if (repl) Values.writeValues(runtime.addComponentWithinRepl(container, type, name, replInit), $result);
    else addToComponents(container, type, name, init);
  }

  // -------------------------------------------------
  // Other Procedures
  // -------------------------------------------------

  static Object nullValue() {return null;}

  /**
   * Sets the screen's ActionBar, AppName and Title, coercing each value to the given type, and
   * returns the result of the last setting; it runs now in the REPL or through the promise forced
   * in $define.
   */
  static Object setupForm() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_APP_NAME, "CASHAT", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_TITLE, "Group", SYM_TEXT);
  }

  /**
   * Handler objects like this are bound under full event names such as Group$BackPressed; the
   * constructor gives each one that name as its symbol.
   */
  public final ModuleMethod Group$BackPressed;

  /** Back opens "Home" instead of closing the screen. */
  public Object Group$BackPressed() throws Throwable {
    // setThisForm makes this form the runtime's current form before the primitive is called, as
    // every handler here does first.
    runtime.setThisForm();
    // Calls the open-another-screen primitive with one argument, coerced by OPEN_SCREEN_TYPES to
    // text.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Home"), OPEN_SCREEN_TYPES,
        "open another screen");
  }

  public final ModuleMethod Group$Initialize;

  /** Asks user_dt for the value stored under the screen's name; it answers in GotValue. */
  public Object Group$Initialize() throws Throwable {
    runtime.setThisForm();
    // GetValue takes a tag and a second argument, coerced by GET_VALUE_TYPES to text and any.
    return runtime.callComponentMethod(SYM_USER_DT, SYM_GET_VALUE, LList.list2("Group", ""), GET_VALUE_TYPES);
  }

  // Each component's property thunks: the REPL one, then the deferred one, which sets the same.
  static Object initHorizontalArrangement1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_HORIZONTAL_ARRANGEMENT1, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  static Object initHorizontalArrangement1() throws Throwable {return initHorizontalArrangement1Repl();}

  static Object initLabel1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL1, SYM_TEXT_PROPERTY, "Group", SYM_TEXT);
  }

  static Object initLabel1() throws Throwable {return initLabel1Repl();}

  static Object initHomeRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_HOME, SYM_TEXT_PROPERTY, "Home", SYM_TEXT);
  }

  static Object initHome() throws Throwable {return initHomeRepl();}

  public final ModuleMethod home$Click;

  /**
   * Same action as Group$BackPressed: opens the Home screen.
   */
  public Object home$Click() throws Throwable {
    runtime.setThisForm();
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Home"), OPEN_SCREEN_TYPES,
        "open another screen");
  }

  static Object initVerticalArrangement1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_VERTICAL_ARRANGEMENT1, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  static Object initVerticalArrangement1() throws Throwable {return initVerticalArrangement1Repl();}

  static Object initLabel2Repl() throws Throwable {
    // Label2 to Label11 get only a Height of 20 and no text; data, declared between Label2 and
    // Label3, gets a Width instead and receives its text later from GotValue.
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL2, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel2() throws Throwable {return initLabel2Repl();}

  static Object initDataRepl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_DATA, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  static Object initData() throws Throwable {return initDataRepl();}

  static Object initLabel3Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL3, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel3() throws Throwable {return initLabel3Repl();}

  static Object initLabel4Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL4, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel4() throws Throwable {return initLabel4Repl();}

  static Object initLabel5Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL5, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel5() throws Throwable {return initLabel5Repl();}

  static Object initLabel6Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL6, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel6() throws Throwable {return initLabel6Repl();}

  static Object initLabel7Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL7, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel7() throws Throwable {return initLabel7Repl();}

  static Object initLabel8Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL8, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel8() throws Throwable {return initLabel8Repl();}

  static Object initLabel9Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL9, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel9() throws Throwable {return initLabel9Repl();}

  static Object initLabel10Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL10, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel10() throws Throwable {return initLabel10Repl();}

  static Object initLabel11Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_LABEL11, SYM_HEIGHT, TWENTY, SYM_NUMBER);
  }

  static Object initLabel11() throws Throwable {return initLabel11Repl();}

  static Object initUserDtRepl() throws Throwable {
    // ProjectBucket is set before Initialize asks for a value, because $define runs every property
    // thunk before any callInitialize.
    return runtime.setAndCoerceProperty$Ex(SYM_USER_DT, SYM_PROJECT_BUCKET, "groups", SYM_TEXT);
  }

  static Object initUserDt() throws Throwable {return initUserDtRepl();}

  public final ModuleMethod user_dt$GotValue;

  /** Shows the value that user_dt found. */
  public Object user_dt$GotValue(Object $tag, Object $value) throws Throwable {
    runtime.setThisForm();
    // $tag is not used; whatever value arrives, e.g. a list or a number, is coerced to text and
    // put in the data label.
    return runtime.setAndCoerceProperty$Ex(SYM_DATA, SYM_TEXT_PROPERTY, $value, SYM_TEXT);
  }

  static Object initClock1Repl() throws Throwable {
    // TimerInterval is in milliseconds, so 3000 gives the first Timer event about three seconds
    // after the clock starts running.
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_INTERVAL, THREE_THOUSAND, SYM_NUMBER);
  }

  static Object initClock1() throws Throwable {return initClock1Repl();}

  public final ModuleMethod Clock1$Timer;

  /** Fires once: the timer is disabled before the ad is loaded. */
  public Object Clock1$Timer() throws Throwable {
    runtime.setThisForm();
    // Disabling comes first so that no later tick starts another LoadAd.
    runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
    // LoadAd takes no arguments; when loading finishes, AdMob_Interstitial1$AdLoaded shows the ad.
    return runtime.callComponentMethod(SYM_AD_MOB_INTERSTITIAL1, SYM_LOAD_AD, LList.Empty, LList.Empty);
  }

  static Object initAdMobInterstitial1Repl() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_AD_MOB_INTERSTITIAL1, SYM_AD_UNIT_ID, "interstitial", SYM_TEXT);
  }

  static Object initAdMobInterstitial1() throws Throwable {return initAdMobInterstitial1Repl();}

  public final ModuleMethod AdMob_Interstitial1$AdLoaded;

  public Object AdMob_Interstitial1$AdLoaded() throws Throwable {
    runtime.setThisForm();
    // Shows the ad as soon as it has loaded, so it appears after the three-second tick plus the
    // load time.
    return runtime.callComponentMethod(SYM_AD_MOB_INTERSTITIAL1, SYM_SHOW_INTERSTITIAL_AD, LList.Empty, LList.Empty);
  }

  // -------------------------------------------------
  // Module procedure fields
  // -------------------------------------------------

  /** The thunks; assigned on every constructor call and null until a Group has been constructed. */
  static ModuleMethod nullValueThunk, setupFormThunk, initHorizontalArrangement1ReplThunk,
      initHorizontalArrangement1Thunk, initLabel1ReplThunk, initLabel1Thunk, initHomeReplThunk, initHomeThunk,
      initVerticalArrangement1ReplThunk, initVerticalArrangement1Thunk, initLabel2ReplThunk, initLabel2Thunk,
      initDataReplThunk, initDataThunk, initLabel3ReplThunk, initLabel3Thunk, initLabel4ReplThunk, initLabel4Thunk,
      initLabel5ReplThunk, initLabel5Thunk, initLabel6ReplThunk, initLabel6Thunk, initLabel7ReplThunk, initLabel7Thunk,
      initLabel8ReplThunk, initLabel8Thunk, initLabel9ReplThunk, initLabel9Thunk, initLabel10ReplThunk,
      initLabel10Thunk, initLabel11ReplThunk, initLabel11Thunk, initUserDtReplThunk, initUserDtThunk,
      initClock1ReplThunk, initClock1Thunk, initAdMobInterstitial1ReplThunk, initAdMobInterstitial1Thunk;

  // -------------------------------------------------
  // Symbols and literals
  // -------------------------------------------------

  static final SimpleSymbol SYM_FORM_NAME = misc.string$To$Symbol("Group");
  /**
   * Coercion type names passed as the last argument of setAndCoerceProperty$Ex; the lowercase text
   * here is distinct from SYM_TEXT_PROPERTY, the Text property name.
   */
  static final SimpleSymbol SYM_TEXT = misc.string$To$Symbol("text");
  static final SimpleSymbol SYM_NUMBER = misc.string$To$Symbol("number");
  static final SimpleSymbol SYM_BOOLEAN = misc.string$To$Symbol("boolean");
  static final SimpleSymbol SYM_ANY = misc.string$To$Symbol("any");
  /**
   * Argument coercion types: GetValue takes text then any, and open another screen takes one text.
   */
  static final Pair GET_VALUE_TYPES = LList.list2(SYM_TEXT, SYM_ANY);
  static final Pair OPEN_SCREEN_TYPES = LList.list1(SYM_TEXT);
  /**
   * Numeric property values: -2 for Width, 20 for Height, 3000 for TimerInterval.
   */
  static final IntNum MINUS_TWO = IntNum.make(-2);
  static final IntNum TWENTY = IntNum.make(20);
  static final IntNum THREE_THOUSAND = IntNum.make(3000);
  /**
   * Component names; each must match the component's field name and its form environment binding.
   */
  static final SimpleSymbol SYM_HORIZONTAL_ARRANGEMENT1 = misc.string$To$Symbol("HorizontalArrangement1");
  static final SimpleSymbol SYM_LABEL1 = misc.string$To$Symbol("Label1");
  static final SimpleSymbol SYM_HOME = misc.string$To$Symbol("home");
  static final SimpleSymbol SYM_VERTICAL_ARRANGEMENT1 = misc.string$To$Symbol("VerticalArrangement1");
  static final SimpleSymbol SYM_LABEL2 = misc.string$To$Symbol("Label2");
  static final SimpleSymbol SYM_DATA = misc.string$To$Symbol("data");
  static final SimpleSymbol SYM_LABEL3 = misc.string$To$Symbol("Label3");
  static final SimpleSymbol SYM_LABEL4 = misc.string$To$Symbol("Label4");
  static final SimpleSymbol SYM_LABEL5 = misc.string$To$Symbol("Label5");
  static final SimpleSymbol SYM_LABEL6 = misc.string$To$Symbol("Label6");
  static final SimpleSymbol SYM_LABEL7 = misc.string$To$Symbol("Label7");
  static final SimpleSymbol SYM_LABEL8 = misc.string$To$Symbol("Label8");
  static final SimpleSymbol SYM_LABEL9 = misc.string$To$Symbol("Label9");
  static final SimpleSymbol SYM_LABEL10 = misc.string$To$Symbol("Label10");
  static final SimpleSymbol SYM_LABEL11 = misc.string$To$Symbol("Label11");
  static final SimpleSymbol SYM_USER_DT = misc.string$To$Symbol("user_dt");
  static final SimpleSymbol SYM_CLOCK1 = misc.string$To$Symbol("Clock1");
  static final SimpleSymbol SYM_AD_MOB_INTERSTITIAL1 = misc.string$To$Symbol("AdMob_Interstitial1");
  /**
   * Property, method and event names used in runtime calls and handler registration.
   */
  static final SimpleSymbol SYM_PROJECT_BUCKET = misc.string$To$Symbol("ProjectBucket");
  static final SimpleSymbol SYM_TEXT_PROPERTY = misc.string$To$Symbol("Text");
  static final SimpleSymbol SYM_HEIGHT = misc.string$To$Symbol("Height");
  static final SimpleSymbol SYM_TIMER_INTERVAL = misc.string$To$Symbol("TimerInterval");
  static final SimpleSymbol SYM_WIDTH = misc.string$To$Symbol("Width");
  static final SimpleSymbol SYM_AD_UNIT_ID = misc.string$To$Symbol("AdUnitID");
  static final SimpleSymbol SYM_ACTION_BAR = misc.string$To$Symbol("ActionBar");
  static final SimpleSymbol SYM_APP_NAME = misc.string$To$Symbol("AppName");
  static final SimpleSymbol SYM_TITLE = misc.string$To$Symbol("Title");
  static final SimpleSymbol SYM_TIMER_ENABLED = misc.string$To$Symbol("TimerEnabled");
  static final SimpleSymbol SYM_GET_VALUE = misc.string$To$Symbol("GetValue");
  static final SimpleSymbol SYM_LOAD_AD = misc.string$To$Symbol("LoadAd");
  static final SimpleSymbol SYM_SHOW_INTERSTITIAL_AD = misc.string$To$Symbol("ShowInterstitialAd");
  static final SimpleSymbol SYM_INITIALIZE = misc.string$To$Symbol("Initialize");
  static final SimpleSymbol SYM_BACK_PRESSED = misc.string$To$Symbol("BackPressed");
  static final SimpleSymbol SYM_CLICK = misc.string$To$Symbol("Click");
  static final SimpleSymbol SYM_GOT_VALUE = misc.string$To$Symbol("GotValue");
  static final SimpleSymbol SYM_TIMER = misc.string$To$Symbol("Timer");
  static final SimpleSymbol SYM_AD_LOADED = misc.string$To$Symbol("AdLoaded");
  /**
   * Full handler names; run binds each handler under one of these, and dispatchEvent finds it
   * through lookupHandler, so they must match what EventDispatcher.makeFullEventName builds from
   * the component and event names.
   */
  static final SimpleSymbol SYM_GROUP_BACK_PRESSED = misc.string$To$Symbol("Group$BackPressed");
  static final SimpleSymbol SYM_GROUP_INITIALIZE = misc.string$To$Symbol("Group$Initialize");
  static final SimpleSymbol SYM_HOME_CLICK = misc.string$To$Symbol("home$Click");
  static final SimpleSymbol SYM_USER_DT_GOT_VALUE = misc.string$To$Symbol("user_dt$GotValue");
  static final SimpleSymbol SYM_CLOCK1_TIMER = misc.string$To$Symbol("Clock1$Timer");
  static final SimpleSymbol SYM_AD_MOB_INTERSTITIAL1_AD_LOADED = misc.string$To$Symbol("AdMob_Interstitial1$AdLoaded");
  /**
   * Name of the global variable that $define binds to the result of the nullValue thunk.
   */
  static final SimpleSymbol SYM_NULL_VALUE = misc.string$To$Symbol("*the-null-value*");
  /**
   * Method name that processException invokes on the exception object to read its message.
   */
  static final SimpleSymbol SYM_GET_MESSAGE = misc.string$To$Symbol("getMessage");
  /**
   * Fully qualified class names that $define passes to Invoke.make, which builds each component
   * with its container as the constructor argument.
   */
  static final FString AD_MOB_INTERSTITIAL_TYPE = new FString("com.google.appinventor.components.runtime.AdMobInterstitial");
  static final FString BUTTON_TYPE = new FString("com.google.appinventor.components.runtime.Button");
  static final FString CLOCK_TYPE = new FString("com.google.appinventor.components.runtime.Clock");
  static final FString FIREBASE_DB_TYPE = new FString("com.google.appinventor.components.runtime.FirebaseDB");
  static final FString HORIZONTAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.HorizontalArrangement");
  static final FString LABEL_TYPE = new FString("com.google.appinventor.components.runtime.Label");
  static final FString VERTICAL_ARRANGEMENT_TYPE = new FString("com.google.appinventor.components.runtime.VerticalArrangement");

  /**
   * Registers the module and builds one ModuleMethod per callable, each carrying a selector that
   * routes calls back through the frame to the matching method here.
   */
  public Group() {
    // Each selector number below must match a case in Group$frame.
    ModuleInfo.register(this);
    // The frame holds a back reference to this instance so that its cases can call instance
    // methods such as the handlers.
    Group$frame frame = new Group$frame();
    frame.$main = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name", 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, "android-log-form", 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "add-to-form-environment", 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment", 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment", 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment", 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 9, "add-to-events", 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10, "add-to-components", 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, "add-to-global-vars", 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation", 4097);
    send$Mnerror = new ModuleMethod(frame, 13, "send-error", 4097);
    process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent", 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent", 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 17, "lookup-handler", 8194);
    // The static thunk fields are overwritten on each construction, so they refer to the latest
    // frame; the entries with a null name are the thunks.
    nullValueThunk = new ModuleMethod(frame, 18, null, 0);
    $define = new ModuleMethod(frame, 19, "$define", 0);
    setupFormThunk = new ModuleMethod(frame, 20, null, 0);
    Group$BackPressed = new ModuleMethod(frame, 21, SYM_GROUP_BACK_PRESSED, 0);
    Group$Initialize = new ModuleMethod(frame, 22, SYM_GROUP_INITIALIZE, 0);
    initHorizontalArrangement1ReplThunk = new ModuleMethod(frame, 23, null, 0);
    initHorizontalArrangement1Thunk = new ModuleMethod(frame, 24, null, 0);
    initLabel1ReplThunk = new ModuleMethod(frame, 25, null, 0);
    initLabel1Thunk = new ModuleMethod(frame, 26, null, 0);
    initHomeReplThunk = new ModuleMethod(frame, 27, null, 0);
    initHomeThunk = new ModuleMethod(frame, 28, null, 0);
    home$Click = new ModuleMethod(frame, 29, SYM_HOME_CLICK, 0);
    initVerticalArrangement1ReplThunk = new ModuleMethod(frame, 30, null, 0);
    initVerticalArrangement1Thunk = new ModuleMethod(frame, 31, null, 0);
    initLabel2ReplThunk = new ModuleMethod(frame, 32, null, 0);
    initLabel2Thunk = new ModuleMethod(frame, 33, null, 0);
    initDataReplThunk = new ModuleMethod(frame, 34, null, 0);
    initDataThunk = new ModuleMethod(frame, 35, null, 0);
    initLabel3ReplThunk = new ModuleMethod(frame, 36, null, 0);
    initLabel3Thunk = new ModuleMethod(frame, 37, null, 0);
    initLabel4ReplThunk = new ModuleMethod(frame, 38, null, 0);
    initLabel4Thunk = new ModuleMethod(frame, 39, null, 0);
    initLabel5ReplThunk = new ModuleMethod(frame, 40, null, 0);
    initLabel5Thunk = new ModuleMethod(frame, 41, null, 0);
    initLabel6ReplThunk = new ModuleMethod(frame, 42, null, 0);
    initLabel6Thunk = new ModuleMethod(frame, 43, null, 0);
    initLabel7ReplThunk = new ModuleMethod(frame, 44, null, 0);
    initLabel7Thunk = new ModuleMethod(frame, 45, null, 0);
    initLabel8ReplThunk = new ModuleMethod(frame, 46, null, 0);
    initLabel8Thunk = new ModuleMethod(frame, 47, null, 0);
    initLabel9ReplThunk = new ModuleMethod(frame, 48, null, 0);
    initLabel9Thunk = new ModuleMethod(frame, 49, null, 0);
    initLabel10ReplThunk = new ModuleMethod(frame, 50, null, 0);
    initLabel10Thunk = new ModuleMethod(frame, 51, null, 0);
    initLabel11ReplThunk = new ModuleMethod(frame, 52, null, 0);
    initLabel11Thunk = new ModuleMethod(frame, 53, null, 0);
    initUserDtReplThunk = new ModuleMethod(frame, 54, null, 0);
    initUserDtThunk = new ModuleMethod(frame, 55, null, 0);
    user_dt$GotValue = new ModuleMethod(frame, 56, SYM_USER_DT_GOT_VALUE, 8194);
    initClock1ReplThunk = new ModuleMethod(frame, 57, null, 0);
    initClock1Thunk = new ModuleMethod(frame, 58, null, 0);
    Clock1$Timer = new ModuleMethod(frame, 59, SYM_CLOCK1_TIMER, 0);
    initAdMobInterstitial1ReplThunk = new ModuleMethod(frame, 60, null, 0);
    initAdMobInterstitial1Thunk = new ModuleMethod(frame, 61, null, 0);
    AdMob_Interstitial1$AdLoaded = new ModuleMethod(frame, 62, SYM_AD_MOB_INTERSTITIAL1_AD_LOADED, 0);
  }

  public final ModuleMethod get$Mnsimple$Mnname;
  /**
   * Used by dispatchGenericEvent to build handler names; e.g. a Button gives Button.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  public final ModuleMethod onCreate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Classic mode is set before super.onCreate so it is already in effect when the base class
    // runs its creation steps.
    AppInventorCompatActivity.setClassicModeFromYail(true);
    super.onCreate(savedInstanceState);
  }

  public final ModuleMethod android$Mnlog$Mnform;
  public void androidLogForm(Object message) {
  }

  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public void addToFormEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, form$Mnenvironment,
        object));
    // Binds the symbol in the form environment, where dispatchEvent and lookupInFormEnvironment
    // read it.
    form$Mnenvironment.put(symbol, object);
  }

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  /**
   * Returns the default when the environment is still null, e.g. before run has set it, or when
   * the symbol is unbound.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
    if (form$Mnenvironment != null && form$Mnenvironment.isBound(symbol)) {
      return form$Mnenvironment.get(symbol);
    }
    else return default$Mnvalue;
  }
  /**
   * The default FALSE is the not-found marker that callers test with != Boolean.FALSE.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  /**
   * Requires form$Mnenvironment to be set, as run does; unlike the lookup, there is no null check
   * here.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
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
    // Prepends, so the newest event comes first; $define walks the list in that order.
    events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), events$Mnto$Mnregister);
  }

  public final ModuleMethod add$Mnto$Mncomponents;
  public void addToComponents(Object container, Object component,
      Object componentName, Object init) {
    // Prepends a (container type name init) list, and $define reverses the queue to restore
    // declaration order: adding A, B, C yields C, B, A, which reverses to A, B, C.
    components$Mnto$Mncreate = lists.cons(LList.list4(container, component, componentName, init), components$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public void addToGlobalVars(Object name, Object get) {
    // Prepends a (name thunk) pair; $define reverses the list, applies each thunk and binds the
    // result in the global variable environment.
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, get), global$Mnvars$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public void addToFormDoAfterCreation(Object thunk) {
    // Prepends a thunk or promise; $define reverses the list and forces each one in turn.
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public final ModuleMethod send$Mnerror;
  public void sendError(Object error) {
    // The error is sent as its string, or as null when there is no error object.
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public final ModuleMethod process$Mnexception;
  public void processException(Object ex) {
    try {
      // Reads the message through a named-part lookup of getMessage applied with no arguments, so
      // any object with that method works.
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      // The alert title is the YailRuntimeError's error type, or Runtime Error for other
      // exceptions; the button label is End Application.
      RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      // Any failure while building the alert is rethrown unchecked, since this method declares no
      // checked exceptions.
      throw rethrow(thrown);
    }
  }

  public final ModuleMethod dispatchEvent;

  @Override
  public boolean dispatchEvent(Component component, String componentName,
      String eventName, Object[] args) {
    // Starts true and is cleared on each failing path.
    boolean handled = true;
    // The component's own name is looked up first: the event is handled only when that name is
    // bound to this exact component object.
    SimpleSymbol eventSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(eventSymbol)) {
      if (lookupInFormEnvironment(eventSymbol) == component) {
        // For example home and Click give the handler bound as home$Click, and the event arguments
        // become a list passed to it.
        Object handler = lookupHandler(componentName, eventName);
        try {
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // A permission failure goes to PermissionDenied unless the failing event is the form's
          // own PermissionNeeded, in which case the error alert is shown instead.
          if (!(this == component && IsEqual.apply(eventName, "PermissionNeeded"))) {
            PermissionDenied(component, eventName, exception.getPermissionNeeded());
          } else {
            processException(exception);
          }
          handled = false;
        } catch (Throwable ex) {
          androidLogForm(ex.getMessage());
          ex.printStackTrace();
          processException(ex);
          handled = false;
        }
      } else {
        // The name is bound to another object: the event is not handled, and the delegation stays
        // registered.
        handled = false;
      }
    } else {
      // An unknown component name removes the delegation, so that event is no longer sent to this
      // form.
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
    // Generic handlers are keyed by class and event, e.g. a Button's Click looks up
    // any$Button$Click.
    SimpleSymbol eventSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
        getSimpleName(component), "$", eventName));
    Object handler = lookupInFormEnvironment(eventSymbol);
    // A missing binding yields FALSE and the event is dropped without any alert.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Boolean, then the event
        // arguments.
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
    // Null names pass through as null; the full name built by EventDispatcher is turned into a
    // symbol and looked up, giving FALSE when it is unbound.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  public final ModuleMethod $define;
  @Override
  public void $define() {
    try {
      // Sets Scheme as the Kawa default language before run evaluates anything.
      Language.setDefaults(Scheme.getInstance());
      try {
        // An Exception from run is reported through an alert, but setup continues with whatever
        // was queued before the failure.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      // The static reference and the form's own binding are set before components are created,
      // because components whose container is Group look the form up by that name.
      Group = this;
      addToFormEnvironment(SYM_FORM_NAME, this);

      // Registers each queued (component . event) pair with the event dispatcher so that those
      // events reach dispatchEvent.
      for (Object lst = events$Mnto$Mnregister; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
        Object pair = ((Pair) lst).getCar();
        Object componentName = lists.car.apply1(pair);
        Object eventName = lists.cdr.apply1(pair);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by the three component passes below.
        LList reverseComponents = lists.reverse(components$Mnto$Mncreate);
        // The null-value global is queued before the global-var pass, so it is evaluated and bound
        // with the rest.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        Object reverseThunks = lists.reverse(form$Mndo$Mnafter$Mncreation);
        // After-creation thunks are forced before any component exists, so the form's own
        // properties are set first.
        for (; reverseThunks != LList.Empty; reverseThunks = ((Pair) reverseThunks).getCdr()) {
          Object thunk = ((Pair) reverseThunks).getCar();
          misc.force(thunk);
        }
        // The first pass creates each component; its container must already be bound, e.g. Label1
        // finds HorizontalArrangement1, created earlier in this same loop.
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentDefinition);
          Object componentType = lists.cadr.apply1(componentDefinition);
          Object containerName = lists.car.apply1(componentDefinition);
          Object containerObject = lookupInFormEnvironment((Symbol) containerName);
          // Constructs the named class with the container object as its argument.
          Object componentObject = Invoke.make.apply2(componentType, containerObject);
          // Stores the new object in the field of the same name and also binds it in the form
          // environment.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        // Globals are evaluated after the components exist and before any property is set.
        for (Object lst = lists.reverse(global$Mnvars$Mnto$Mncreate); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object varDefinition = ((Pair) lst).getCar();
          Object name = lists.car.apply1(varDefinition);
          Object value_thunk = lists.cadr.apply1(varDefinition);
          addToGlobalVarEnvironment((Symbol) name, Scheme.applyToArgs.apply1(value_thunk));
        }
        // The second pass sets properties; an init entry of FALSE is skipped.
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object initThunk = lists.cadddr.apply1(componentDefinition);
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk);
        }
        // The third pass runs callInitialize on each component only after all properties are set,
        // so e.g. user_dt already has its ProjectBucket.
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentDefinition);
          Object component = SlotGet.field.apply2(this, componentName);
          callInitialize(component);
        }
      } catch (YailRuntimeError exception) {
        // A YailRuntimeError in these passes shows an alert and stops the remaining steps; other
        // throwables go to the outer catch.
        processException(exception);
      }
    } catch (Throwable thrown) {
      // Rethrown unchecked, since $define declares no checked exceptions.
      throw rethrow(thrown);
    }
  }

  @Override
  public void run() {
    // The caller's consumer is swapped for a VoidConsumer so that values written during
    // run(CallContext) are discarded.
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
    // The saved consumer and any failure are handed to ModuleBody.runCleanup.
    ModuleBody.runCleanup(context, failure, consumer);
  }
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
