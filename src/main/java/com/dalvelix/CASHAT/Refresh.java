/*
 * Defines a screen that shows a picture and, once its clock fires, turns the clock off, shows a
 * bonus message dialog and opens the Home screen. run(CallContext) declares the form's properties,
 * components, handlers and events. Inside the REPL it applies them at once; otherwise it queues
 * them in list fields that $define later replays in a fixed order to build the components and
 * register events. Events arrive through dispatchEvent and dispatchGenericEvent, which find their
 * handlers by symbol in the shared form environment. RefreshFrame routes the ModuleMethod objects
 * made in the constructor back to these methods by selector number.
 */
package com.dalvelix.CASHAT;

import android.os.Bundle;

import com.google.appinventor.components.runtime.AppInventorCompatActivity;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.HandlesEventDispatching;
import com.google.appinventor.components.runtime.Image;
import com.google.appinventor.components.runtime.Notifier;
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
import gnu.lists.PairWithPosition;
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
 * The "Refresh" screen: shows an image and, when its clock fires, reports the
 * claimed bonus and opens the "Home" screen.
 */

public class Refresh extends Form implements Runnable {

  /**
   * Holds the live form once $define has finished running; run resets it to null first, so it is
   * null while the form is being declared.
   */
  public static Refresh Refresh;

  public Boolean $Stdebug$Mnform$St;
  public Clock Clock1;
  public Image Image1;
  public Notifier Notifier1;
  /**
   * Queued component definitions, newest first. Each entry is a four-item list: container symbol,
   * component type name, field name, and init thunk (or #f for none). $define reverses the list to
   * build the components in declaration order.
   */
  public LList components$Mnto$Mncreate;
  /**
   * Queued (component . event) pairs, newest first; $define registers each one for delegation to
   * this form.
   */
  public LList events$Mnto$Mnregister;
  /**
   * Thunks (here Promises) queued by addToFormDoAfterCreation; $define forces them oldest first,
   * before any component is created.
   */
  public LList form$Mndo$Mnafter$Mncreation;
  /**
   * Maps names to components, to the form itself and to event handler procedures; dispatchEvent
   * and the lookup methods read it.
   */
  public Environment form$Mnenvironment;
  public Symbol form$Mnname$Mnsymbol;
  /**
   * Holds global variables; $define fills it from global$Mnvars$Mnto$Mncreate.
   */
  public Environment global$Mnvar$Mnenvironment;
  /**
   * Queued (name thunk) pairs, newest first; $define calls each thunk and binds the result under
   * the name.
   */
  public LList global$Mnvars$Mnto$Mncreate;

  /**
   * Declares the whole form, and $define calls it through run() before it builds anything. Each
   * item is either applied now in the REPL or queued. The queues are reset to empty here, so a
   * second run starts from nothing.
   */
  public final void run(CallContext $ctx) throws Throwable {
    Consumer $result = $ctx.consumer;
    runtime.$instance.run();
    $Stdebug$Mnform$St = Boolean.FALSE;
    // Both environments are named after the form symbol; the global one gets a -global-vars
    // suffix, e.g. Refresh-global-vars.
    form$Mnenvironment = Environment.make(misc.symbol$To$String(SYM_FORM_NAME));
    FString globalVarsName = strings.stringAppend(misc.symbol$To$String(SYM_FORM_NAME), "-global-vars");
    global$Mnvar$Mnenvironment = Environment.make(globalVarsName == null ? null : globalVarsName.toString());
    Refresh = null;
    form$Mnname$Mnsymbol = SYM_FORM_NAME;
    events$Mnto$Mnregister = LList.Empty;
    components$Mnto$Mncreate = LList.Empty;
    global$Mnvars$Mnto$Mncreate = LList.Empty;
    form$Mndo$Mnafter$Mncreation = LList.Empty;
    runtime.$instance.run();
    // In the REPL everything is applied at once; otherwise it is queued for $define.
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
      runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_APP_NAME, "CASHAT", SYM_TEXT);
      runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_TITLE, "Refresh", SYM_TEXT);
      Values.writeValues(runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN), $result);
    } else {
      // Wrapping setupFormThunk in a Promise lets $define run it with misc.force, so the form
      // properties are set only when the queue is replayed.
      addToFormDoAfterCreation(new Promise(setupFormThunk));
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // The Initialize handler procedure is bound under the symbol Refresh$Initialize in the form
      // environment, where the dispatch methods look handlers up.
      runtime.addToCurrentFormEnvironment(SYM_REFRESH_INITIALIZE, Refresh$Initialize);
    } else {
      addToFormEnvironment(SYM_REFRESH_INITIALIZE, Refresh$Initialize);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // In the REPL the running form is asked directly to delegate the Initialize event of
      // Refresh; otherwise the pair is queued for $define.
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Refresh",
          "Initialize");
    } else {
      addToEvents(SYM_FORM_NAME, SYM_INITIALIZE);
    }
    // The field stays null until $define creates the component and stores it here by name through
    // SlotSet.
    Image1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_FORM_NAME, IMAGE_TYPE_NAME, SYM_IMAGE1, initImage1ReplThunk), $result);
    } else {
      // Queued with initImage1Thunk, so the picture and size are applied only after every
      // component exists.
      addToComponents(SYM_FORM_NAME, IMAGE_TYPE_NAME_DEFERRED, SYM_IMAGE1, initImage1Thunk);
    }
    Clock1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      Values.writeValues(runtime.addComponentWithinRepl(SYM_FORM_NAME, CLOCK_TYPE_NAME_DEFERRED, SYM_CLOCK1, initClock1ReplThunk), $result);
    } else {
      addToComponents(SYM_FORM_NAME, CLOCK_TYPE_NAME, SYM_CLOCK1, initClock1Thunk);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Clock1$Timer is bound the same way as the Initialize handler and pairs with the Timer
      // event registered just below.
      runtime.addToCurrentFormEnvironment(SYM_CLOCK1_TIMER, Clock1$Timer);
    } else {
      addToFormEnvironment(SYM_CLOCK1_TIMER, Clock1$Timer);
    }
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      EventDispatcher.registerEventForDelegation((HandlesEventDispatching) runtime.$Stthis$Mnform$St, "Clock1",
          "Timer");
    } else {
      addToEvents(SYM_CLOCK1, SYM_TIMER);
    }
    Notifier1 = null;
    if (runtime.$Stthis$Mnis$Mnthe$Mnrepl$St != Boolean.FALSE) {
      // Notifier1 has no init thunk; the #f tells $define to skip the init step for it.
      Values.writeValues(runtime.addComponentWithinRepl(SYM_FORM_NAME, NOTIFIER_TYPE_NAME, SYM_NOTIFIER1, Boolean.FALSE), $result);
    } else {
      addToComponents(SYM_FORM_NAME, NOTIFIER_TYPE_NAME_DEFERRED, SYM_NOTIFIER1, Boolean.FALSE);
    }
    runtime.initRuntime();
  }

  // -------------------------------------------------
  // Other Procedures
  // -------------------------------------------------

  static Object setupForm() throws Throwable {
    // Sets the same four form properties as the REPL branch of run. It runs when $define forces
    // the queued Promise, and it returns the result of the last property set.
    runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_ACTION_BAR, Boolean.TRUE, SYM_BOOLEAN);
    runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_APP_NAME, "CASHAT", SYM_TEXT);
    runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_TITLE, "Refresh", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_FORM_NAME, SYM_TITLE_VISIBLE, Boolean.FALSE, SYM_BOOLEAN);
  }

  public final ModuleMethod Refresh$Initialize;

  /**
   * Handler for the form's Initialize event. Enabling Clock1 here is what starts the timer, since
   * its init thunk leaves the timer disabled.
   */
  public Object Refresh$Initialize() throws Throwable {
    runtime.setThisForm();
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.TRUE, SYM_BOOLEAN);
  }

  static Object initImage1Repl() throws Throwable {
    // Height and Width both get MINUS_TWO, coerced as a number; the picture is given by file name.
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, MINUS_TWO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "congratulation.png", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  /**
   * Same settings as initImage1Repl; this copy is the queued init thunk used outside the REPL.
   */
  static Object initImage1() throws Throwable {
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_HEIGHT, MINUS_TWO, SYM_NUMBER);
    runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_PICTURE, "congratulation.png", SYM_TEXT);
    return runtime.setAndCoerceProperty$Ex(SYM_IMAGE1, SYM_WIDTH, MINUS_TWO, SYM_NUMBER);
  }

  static Object initClock1Repl() throws Throwable {
    // Keeps Clock1 from firing during setup; Refresh$Initialize turns it on later.
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
  }

  static Object initClock1() throws Throwable {
    return runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
  }

  public final ModuleMethod Clock1$Timer;

  public Object Clock1$Timer() throws Throwable {
    runtime.setThisForm();
    // Disabling the timer first means the dialog and the screen change happen once, not on every
    // tick.
    runtime.setAndCoerceProperty$Ex(SYM_CLOCK1, SYM_TIMER_ENABLED, Boolean.FALSE, SYM_BOOLEAN);
    // Shows a dialog whose arguments are the message, the title and the button text, in that
    // order; SHOW_DIALOG_LOCATION carries one position for each of the three arguments.
    runtime.callComponentMethod(SYM_NOTIFIER1, SYM_SHOW_MESSAGE_DIALOG, LList.list3("Bonus Successfully Claimed,you've got 25 points, come back next day to get more bonus.", "Bonus Claimed", "done"), SHOW_DIALOG_LOCATION);
    // Opens the Home screen; the last string names the primitive. The result of this call is the
    // handler's result.
    return runtime.callYailPrimitive(runtime.open$Mnanother$Mnscreen, LList.list1("Home"), OPEN_SCREEN_LOCATION, "open another screen");
  }

  // -------------------------------------------------
  // Module procedure fields
  // -------------------------------------------------

  static ModuleMethod nullValueThunk = null;
  /**
   * Thunk fields filled by the constructor. run hands them to the queues or the REPL calls, so an
   * instance must be constructed before run executes.
   */
  static ModuleMethod setupFormThunk = null;
  static ModuleMethod initImage1ReplThunk = null;
  static ModuleMethod initImage1Thunk = null;
  static ModuleMethod initClock1ReplThunk = null;
  static ModuleMethod initClock1Thunk = null;


  // -------------------------------------------------
  // Symbols for use by runtime procedures.
  // -------------------------------------------------

  static final SimpleSymbol SYM_LOOKUP_HANDLER;
  static final SimpleSymbol SYM_DISPATCH_GENERIC_EVENT;
  static final SimpleSymbol SYM_DISPATCH_EVENT;
  static final SimpleSymbol SYM_SEND_ERROR;
  static final SimpleSymbol SYM_ADD_TO_FORM_DO_AFTER_CREATION;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VARS;
  static final SimpleSymbol SYM_ADD_TO_COMPONENTS;
  static final SimpleSymbol SYM_ADD_TO_EVENTS;
  static final SimpleSymbol SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT;
  static final SimpleSymbol SYM_IS_BOUND_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_LOOKUP_IN_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ADD_TO_FORM_ENVIRONMENT;
  static final SimpleSymbol SYM_ANDROID_LOG_FORM;
  static final SimpleSymbol SYM_GET_SIMPLE_NAME;
  static final FString NOTIFIER_TYPE_NAME_DEFERRED;
  static final FString NOTIFIER_TYPE_NAME;
  static final SimpleSymbol SYM_TIMER;
  static final SimpleSymbol SYM_CLOCK1_TIMER;
  static final SimpleSymbol SYM_TEXT;
  static final PairWithPosition OPEN_SCREEN_LOCATION;
  static final PairWithPosition SHOW_DIALOG_LOCATION;
  static final SimpleSymbol SYM_SHOW_MESSAGE_DIALOG;
  static final SimpleSymbol SYM_NOTIFIER1;
  static final FString CLOCK_TYPE_NAME_DEFERRED;
  static final FString CLOCK_TYPE_NAME;
  static final FString IMAGE_TYPE_NAME_DEFERRED;
  static final SimpleSymbol SYM_WIDTH;
  static final SimpleSymbol SYM_PICTURE;
  static final SimpleSymbol SYM_NUMBER;
  static final IntNum MINUS_TWO;
  static final SimpleSymbol SYM_HEIGHT;
  static final SimpleSymbol SYM_IMAGE1;
  static final FString IMAGE_TYPE_NAME;
  static final SimpleSymbol SYM_INITIALIZE;
  static final SimpleSymbol SYM_REFRESH_INITIALIZE;
  static final SimpleSymbol SYM_TIMER_ENABLED;
  static final SimpleSymbol SYM_CLOCK1;
  static final SimpleSymbol SYM_TITLE_VISIBLE;
  static final SimpleSymbol SYM_TITLE;
  static final SimpleSymbol SYM_APP_NAME;
  static final SimpleSymbol SYM_BOOLEAN;
  static final SimpleSymbol SYM_ACTION_BAR;

  static final SimpleSymbol SYM_NULL_VALUE;
  static final SimpleSymbol SYM_GET_MESSAGE;

  /**
   * The form's own name. It is used as the container of every component and as the key under which
   * $define binds the form itself.
   */
  static final SimpleSymbol SYM_FORM_NAME;

  /**
   * Joins the names of the given symbols into one new symbol; for example, the symbols ab and cd
   * give abcd. Every argument must be a Symbol, or the cast throws ClassCastException.
   */
  public static SimpleSymbol symbolAppend(Object[] $args) throws Throwable {
    LList symbols = LList.makeList($args, 0);
    LList strings$list = LList.Empty;
    Object rest = symbols;
    while (rest != LList.Empty) {
      Pair pair = (Pair) rest;
      rest = pair.getCdr();
      // Consing builds the string list in reverse, so reverseInPlace below restores the argument
      // order before appending.
      strings$list = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), strings$list);
    }
    Object appended = Scheme.apply.apply2(strings.string$Mnappend, LList.reverseInPlace(strings$list));
    return misc.string$To$Symbol((CharSequence) appended);
  }

  /**
   * Body of nullValueThunk; $define binds its result as the global variable *the-null-value*.
   */
  static Object nullValue() {return null;}

  /**
   * Creates one RefreshFrame shared by all the module methods. The selector number given to each
   * ModuleMethod picks the branch in RefreshFrame's match and apply switches, so the numbers here
   * and there must stay in step. The last argument is the numArgs value that ModuleMethod checks
   * calls against.
   */
  public Refresh() {
    ModuleInfo.register(this);
    RefreshFrame frame = new RefreshFrame();
    frame.form = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, SYM_GET_SIMPLE_NAME, 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, SYM_ANDROID_LOG_FORM, 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, SYM_ADD_TO_FORM_ENVIRONMENT, 8194);
    // Selector 5 takes one or two arguments, so RefreshFrame handles it in both match1 and match2.
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, SYM_LOOKUP_IN_FORM_ENVIRONMENT, 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, SYM_IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT, 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 9, SYM_ADD_TO_EVENTS, 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10, SYM_ADD_TO_COMPONENTS, 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, SYM_ADD_TO_GLOBAL_VARS, 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, SYM_ADD_TO_FORM_DO_AFTER_CREATION, 4097);
    send$Mnerror = new ModuleMethod(frame, 13, SYM_SEND_ERROR, 4097);
    process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 15, SYM_DISPATCH_EVENT, 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 16, SYM_DISPATCH_GENERIC_EVENT, 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 17, SYM_LOOKUP_HANDLER, 8194);
    // The unnamed zero-argument thunks (selectors 18, 20 and 22 to 25) are passed around as values
    // rather than looked up by name.
    ModuleMethod nullValueMethod = new ModuleMethod(frame, 18, null, 0);
    nullValueMethod.setProperty("source-location", "/tmp/runtime5024059204937553486.scm:622");
    nullValueThunk = nullValueMethod;
    // $define is selector 19 and can be reached as a zero-argument procedure.
    $define = new ModuleMethod(frame, 19, "$define", 0);
    setupFormThunk = new ModuleMethod(frame, 20, null, 0);
    Refresh$Initialize = new ModuleMethod(frame, 21, SYM_REFRESH_INITIALIZE, 0);
    initImage1ReplThunk = new ModuleMethod(frame, 22, null, 0);
    initImage1Thunk = new ModuleMethod(frame, 23, null, 0);
    initClock1ReplThunk = new ModuleMethod(frame, 24, null, 0);
    initClock1Thunk = new ModuleMethod(frame, 25, null, 0);
    Clock1$Timer = new ModuleMethod(frame, 26, SYM_CLOCK1_TIMER, 0);
  }

  static {
    try {
      // readResolve returns the interned symbol for the name, so these fields are the same objects
      // the runtime finds by that name.
      SYM_LOOKUP_HANDLER = (SimpleSymbol) new SimpleSymbol("lookup-handler").readResolve();
      SYM_DISPATCH_GENERIC_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchGenericEvent").readResolve();
      SYM_DISPATCH_EVENT = (SimpleSymbol) new SimpleSymbol("dispatchEvent").readResolve();
      SYM_SEND_ERROR = (SimpleSymbol) new SimpleSymbol("send-error").readResolve();

      SYM_ADD_TO_FORM_DO_AFTER_CREATION = (SimpleSymbol) new SimpleSymbol("add-to-form-do-after-creation").readResolve();
      SYM_ADD_TO_GLOBAL_VARS = (SimpleSymbol) new SimpleSymbol("add-to-global-vars").readResolve();
      SYM_ADD_TO_COMPONENTS = (SimpleSymbol) new SimpleSymbol("add-to-components").readResolve();
      SYM_ADD_TO_EVENTS = (SimpleSymbol) new SimpleSymbol("add-to-events").readResolve();
      SYM_ADD_TO_GLOBAL_VAR_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-global-var-environment").readResolve();
      SYM_IS_BOUND_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("is-bound-in-form-environment").readResolve();
      SYM_LOOKUP_IN_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("lookup-in-form-environment").readResolve();
      SYM_ADD_TO_FORM_ENVIRONMENT = (SimpleSymbol) new SimpleSymbol("add-to-form-environment").readResolve();
      SYM_ANDROID_LOG_FORM = (SimpleSymbol) new SimpleSymbol("android-log-form").readResolve();
      SYM_GET_SIMPLE_NAME = (SimpleSymbol) new SimpleSymbol("get-simple-name").readResolve();
      NOTIFIER_TYPE_NAME_DEFERRED = new FString("com.google.appinventor.components.runtime.Notifier");
      NOTIFIER_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Notifier");

      SYM_TIMER = (SimpleSymbol) new SimpleSymbol("Timer").readResolve();
      SYM_CLOCK1_TIMER = (SimpleSymbol) new SimpleSymbol("Clock1$Timer").readResolve();
      SYM_TEXT = (SimpleSymbol) new SimpleSymbol("text").readResolve();
      OPEN_SCREEN_LOCATION = PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1574525652469_0.12506631105737498-0/youngandroidproject/../src/com/dalvelix/CASHAT/Refresh.yail", 151893);
      // A nested positioned list with one entry for each argument of the ShowMessageDialog call in
      // Clock1$Timer.
      SHOW_DIALOG_LOCATION = PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, PairWithPosition.make(SYM_TEXT, LList.Empty, "/tmp/1574525652469_0.12506631105737498-0/youngandroidproject/../src/com/dalvelix/CASHAT/Refresh.yail", 151817), "/tmp/1574525652469_0.12506631105737498-0/youngandroidproject/../src/com/dalvelix/CASHAT/Refresh.yail", 151812), "/tmp/1574525652469_0.12506631105737498-0/youngandroidproject/../src/com/dalvelix/CASHAT/Refresh.yail", 151806);
      SYM_SHOW_MESSAGE_DIALOG = (SimpleSymbol) new SimpleSymbol("ShowMessageDialog").readResolve();
      SYM_NOTIFIER1 = (SimpleSymbol) new SimpleSymbol("Notifier1").readResolve();
      CLOCK_TYPE_NAME_DEFERRED = new FString("com.google.appinventor.components.runtime.Clock");
      CLOCK_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Clock");

      IMAGE_TYPE_NAME_DEFERRED = new FString("com.google.appinventor.components.runtime.Image");
      SYM_WIDTH = (SimpleSymbol) new SimpleSymbol("Width").readResolve();
      SYM_PICTURE = (SimpleSymbol) new SimpleSymbol("Picture").readResolve();
      SYM_NUMBER = (SimpleSymbol) new SimpleSymbol("number").readResolve();
      MINUS_TWO = IntNum.make(-2);
      SYM_HEIGHT = (SimpleSymbol) new SimpleSymbol("Height").readResolve();
      SYM_IMAGE1 = (SimpleSymbol) new SimpleSymbol("Image1").readResolve();
      IMAGE_TYPE_NAME = new FString("com.google.appinventor.components.runtime.Image");
      SYM_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Initialize").readResolve();
      SYM_REFRESH_INITIALIZE = (SimpleSymbol) new SimpleSymbol("Refresh$Initialize").readResolve();

      SYM_TIMER_ENABLED = (SimpleSymbol) new SimpleSymbol("TimerEnabled").readResolve();
      SYM_CLOCK1 = (SimpleSymbol) new SimpleSymbol("Clock1").readResolve();
      SYM_TITLE_VISIBLE = (SimpleSymbol) new SimpleSymbol("TitleVisible").readResolve();
      SYM_TITLE = (SimpleSymbol) new SimpleSymbol("Title").readResolve();
      SYM_APP_NAME = (SimpleSymbol) new SimpleSymbol("AppName").readResolve();
      SYM_BOOLEAN = (SimpleSymbol) new SimpleSymbol("boolean").readResolve();
      SYM_ACTION_BAR = (SimpleSymbol) new SimpleSymbol("ActionBar").readResolve();
      SYM_NULL_VALUE = (SimpleSymbol) new SimpleSymbol("*the-null-value*").readResolve();
      SYM_GET_MESSAGE = (SimpleSymbol) new SimpleSymbol("getMessage").readResolve();

      SYM_FORM_NAME = (SimpleSymbol) new SimpleSymbol("Refresh").readResolve();
    } catch (Throwable ex) { throw rethrow(ex); }
  }

  public final ModuleMethod get$Mnsimple$Mnname;

  /**
   * Returns the simple name of the object's runtime class, e.g. Clock for a Clock component;
   * dispatchGenericEvent builds handler names from it. A null component throws
   * NullPointerException.
   */
  public String getSimpleName(Object component) {
    return component.getClass().getSimpleName();
  }

  public final ModuleMethod onCreate;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // Set before super.onCreate, so the base class's creation already sees classic mode.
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
    form$Mnenvironment.put(symbol, object);
  }

  /**
   * Check if a name is bound in the form's runtime environment, and if so,
   * return the associated value.  Return the default value otherwise.
   * @param symbol
   * @param default$Mnvalue
   * @return bound value or default if not bound
   */

  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;


  /**
   * Returns the default when the environment is still null (before run) or the symbol is unbound,
   * so callers never get an unbound-symbol error.
   */
  public Object lookupInFormEnvironment(Symbol symbol, Object default$Mnvalue) {
    if (form$Mnenvironment != null && form$Mnenvironment.isBound(symbol)) {
      return form$Mnenvironment.get(symbol);
    }
    else return default$Mnvalue;
  }

  /**
   * The one-argument form uses #f as its default, which dispatchGenericEvent tests for.
   */
  public Object lookupInFormEnvironment(Symbol symbol) {
    return lookupInFormEnvironment(symbol, Boolean.FALSE);
  }

  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;


  /**
   * Needs run to have created form$Mnenvironment first.
   */
  public boolean isBoundInFormEnvironment(Symbol symbol) {
    return form$Mnenvironment.isBound(symbol);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;


  /**
   * Binds a global variable, replacing any earlier value of the same name.
   */
  public void addToGlobalVarEnvironment(Symbol symbol, Object object) {
    androidLogForm(Format.formatToString(0, "Adding ~A to env ~A with value ~A", symbol, global$Mnvar$Mnenvironment,
        object));
    global$Mnvar$Mnenvironment.put(symbol, object);
  }

  public final ModuleMethod add$Mnto$Mnevents;


  /**
   * Prepends, so the newest pair comes first. For example, run adds (Refresh . Initialize) and
   * then (Clock1 . Timer), which gives ((Clock1 . Timer) (Refresh . Initialize)).
   */
  public void addToEvents(Object component, Object eventName) {
    events$Mnto$Mnregister = lists.cons(lists.cons(component, eventName), events$Mnto$Mnregister);
  }

  public final ModuleMethod add$Mnto$Mncomponents;


  /**
   * Prepends. run adds Image1, Clock1 and Notifier1 in that order, so the list reads Notifier1,
   * Clock1, Image1 until $define reverses it.
   */
  public void addToComponents(Object container, Object component,
      Object componentName, Object init) {
    components$Mnto$Mncreate = lists.cons(LList.list4(container, component, componentName, init), components$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;


  /**
   * The second item is a thunk that $define calls to get the variable's value.
   */
  public void addToGlobalVars(Object name, Object get) {
    global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(name, get), global$Mnvars$Mnto$Mncreate);
  }

  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;


  /**
   * Prepends; $define reverses the list, so the thunks run in the order they were added.
   */
  public void addToFormDoAfterCreation(Object thunk) {
    form$Mndo$Mnafter$Mncreation = lists.cons(thunk, form$Mndo$Mnafter$Mncreation);
  }

  public final ModuleMethod send$Mnerror;


  /**
   * A null error is passed on as null rather than turned into text.
   */
  public void sendError(Object error) {
    RetValManager.sendError(error == null ? null : error.toString());
  }

  public final ModuleMethod process$Mnexception;


  /**
   * Reads the message by calling getMessage through Kawa's named-part lookup. It then shows an
   * alert titled with the YAIL error type, or Runtime Error for other throwables, with End
   * Application as the last argument.
   */
  public void processException(Object ex) {
    try {
      Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(ex, SYM_GET_MESSAGE));
      RuntimeErrorAlert.alert(this, (message == null ? null : message.toString()),
          ex instanceof YailRuntimeError ? ((YailRuntimeError) ex).getErrorType() : "Runtime Error",
          "End Application");
    } catch (Throwable thrown) {
      // Anything thrown while building the alert propagates unwrapped.
      throw rethrow(thrown);
    }
  }

  public final ModuleMethod dispatchEvent;

  @Override
  public boolean dispatchEvent(Component component, String componentName,
      String eventName, Object[] args) {
    // Starts as handled and is cleared on every path that does not run the handler to completion.
    boolean handled = true;
    // The component name becomes the lookup key. The event is handled only if that name is bound
    // to this very component (checked by identity, not equality), so an object that no longer
    // matches its name is ignored.
    SimpleSymbol eventSymbol = misc.string$To$Symbol(componentName);
    if (isBoundInFormEnvironment(eventSymbol)) {
      if (lookupInFormEnvironment(eventSymbol) == component) {
        // The handler is looked up under the full event name built from the component and event
        // names, which must match the symbol run bound, such as Clock1$Timer.
        Object handler = lookupHandler(componentName, eventName);
        try {
          // The event arguments become a Scheme list that is passed as the handler's parameters.
          Scheme.apply.apply2(handler, LList.makeList(args, 0));
        } catch (PermissionException exception) {
          exception.printStackTrace();
          // The form's own PermissionNeeded event is not turned into PermissionDenied again.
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
        // If the name is bound to some other object, the event is left unhandled but stays
        // delegated.
        handled = false;
      }
    } else {
      // Unknown component: stop delegating this event to the form.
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
    // The handler name is any$, then the component's class simple name, then $, then the event
    // name; for example, a Clock firing Timer gives any$Clock$Timer.
    SimpleSymbol eventSymbol = misc.string$To$Symbol(strings.stringAppend("any$",
        getSimpleName(component), "$", eventName));
    Object handler = lookupInFormEnvironment(eventSymbol);
    // A #f from the lookup means there is no generic handler, and the event is silently ignored.
    if (handler != Boolean.FALSE) {
      try {
        // The handler receives the component, then notAlreadyHandled as a Scheme boolean, then the
        // event arguments.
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
    // Null names are passed to makeFullEventName as null. The result is the bound handler, or #f
    // when none is bound.
    return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentName == null ? null : componentName.toString(), eventName == null ? null : eventName.toString())));
  }

  public final ModuleMethod $define;

  @Override
  public void $define() {
    try {
      // Makes Scheme the default Kawa language before run executes the form declarations.
      Language.setDefaults(Scheme.getInstance());
      try {
        // A failure during declaration is reported through processException, and setup continues
        // with whatever was queued before the failure.
        run();
      } catch (Exception ex) {
        androidLogForm(ex.getMessage());
        processException(ex);
      }
      // Publishes the form in the static field only after run, which had reset it to null.
      Refresh = this;

      // Binding the form under its own name is what lets the component loop below find Refresh as
      // the container of each component.
      addToFormEnvironment(SYM_FORM_NAME, this);

      // Registers every queued pair in list order, newest first.
      for (Object lst = events$Mnto$Mnregister; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
        Object pair = ((Pair) lst).getCar();
        Object componentName = lists.car.apply1(pair);
        Object eventName = lists.cdr.apply1(pair);
        EventDispatcher.registerEventForDelegation(this, componentName == null ? null : componentName.toString(),
            eventName == null ? null : eventName.toString());
      }
      try {
        // Reversed once and reused by all three component loops, so creation, init and Initialize
        // all follow declaration order: Image1, Clock1, Notifier1.
        LList reverseComponents = lists.reverse(components$Mnto$Mncreate);
        // Queued last, so after reversal *the-null-value* is bound after any other global
        // variable.
        addToGlobalVars(SYM_NULL_VALUE, nullValueThunk);
        Object reverseThunks = lists.reverse(form$Mndo$Mnafter$Mncreation);
        for (; reverseThunks != LList.Empty; reverseThunks = ((Pair) reverseThunks).getCdr()) {
          Object thunk = ((Pair) reverseThunks).getCar();
          // Forcing the Promise runs setupForm here, so the form's properties are set before any
          // component exists.
          misc.force(thunk);
        }
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentDefinition);
          Object componentType = lists.cadr.apply1(componentDefinition);
          Object containerName = lists.car.apply1(componentDefinition);
          // Every container here is the form symbol, which the step above bound to this form.
          Object containerObject = lookupInFormEnvironment((Symbol) containerName);
          // Creates the component by calling the named type's constructor with its container, e.g.
          // an Image built with this form.
          Object componentObject = Invoke.make.apply2(componentType, containerObject);
          // Stores the component in the field with its name, e.g. Image1, and binds the same
          // object in the form environment; dispatchEvent's identity check relies on this.
          SlotSet.set$Mnfield$Ex.apply3(this, componentName, componentObject);
          addToFormEnvironment((Symbol) componentName, componentObject);
        }
        for (Object lst = lists.reverse(global$Mnvars$Mnto$Mncreate); lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object varDefinition = ((Pair) lst).getCar();
          Object name = lists.car.apply1(varDefinition);
          Object value_thunk = lists.cadr.apply1(varDefinition);
          // Each value thunk is called now and its result is bound.
          addToGlobalVarEnvironment((Symbol) name, Scheme.applyToArgs.apply1(value_thunk));
        }
        // Init thunks run only after all components and globals exist; #f entries such as
        // Notifier1's are skipped.
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object initThunk = lists.cadddr.apply1(componentDefinition);
          if (initThunk != Boolean.FALSE)
            Scheme.applyToArgs.apply1(initThunk);
        }
        // Last, reads each component back from its field and passes it to callInitialize.
        for (Object lst = reverseComponents; lst != LList.Empty; lst = ((Pair) lst).getCdr()) {
          Object componentDefinition = ((Pair) lst).getCar();
          Object componentName = lists.caddr.apply1(componentDefinition);
          Object component = SlotGet.field.apply2(this, componentName);
          callInitialize(component);
        }
      } catch (YailRuntimeError exception) {
        // Only YailRuntimeError is shown as an alert here; other throwables reach the outer catch
        // and propagate unwrapped.
        processException(exception);
      }
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Runs the body of run(CallContext) with its output discarded. The consumer is swapped for
   * VoidConsumer, so the Values.writeValues calls there write nothing, and ModuleBody.runCleanup
   * then receives the saved consumer and any failure.
   */
  @Override
  public void run() {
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

  // Rethrows any throwable without wrapping it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Returning RuntimeException lets callers write throw rethrow(ex), so Java's flow analysis
    // treats the path as ending. The unchecked cast lets a checked throwable pass through without
    // being declared.
    throw (T) thrown;
  }
}
