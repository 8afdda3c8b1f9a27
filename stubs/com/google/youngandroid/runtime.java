// Replaces the screens' runtime module (com.google.youngandroid.runtime): the current form, the
// lookup of components and globals in its environments, property setters and method calls that
// coerce their arguments, and the primitives the screens call. The development companion (the
// REPL host) is not rebuilt; the REPL entry points work on the current form.
package com.google.youngandroid;

import android.content.Intent;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import gnu.expr.ModuleBody;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.standard.Scheme;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  /** What coerce gives for a value that can't be had as the type. */
  static final Object NOT_COERCIBLE = new Object();

  /** (get-property component property) */
  public static final Procedure get$Mnproperty =
      Procedure.of(args -> Invoke.call(lookupComponent(args[0]), args[1].toString(), new Object[0]));

  public static final Procedure open$Mnanother$Mnscreen = Procedure.of(args -> {
    Form form = (Form) $Stthis$Mnform$St;
    form.startActivity(new Intent().setClassName(form, form.getClass().getPackage().getName() + "." + args[0]));
    return null;
  });

  public static final Procedure close$Mnscreen = Procedure.of(args -> {
    ((Form) $Stthis$Mnform$St).finish();
    return null;
  });

  /** Equal as values, or as numbers when both are numbers or number text. */
  public static final Procedure yail$Mnequal$Qu = Procedure.of(args -> {
    Object a = coerce(args[0], "number");
    Object b = coerce(args[1], "number");
    return IsEqual.apply(args[0], args[1])
        || a != NOT_COERCIBLE && b != NOT_COERCIBLE && ((Number) a).doubleValue() == ((Number) b).doubleValue();
  });

  /**
   * The module's top level, run as each form starts building: its definitions are this class's
   * static fields, made when it loads; the form being built becomes the current form.
   */
  @Override
  public void run() {
    setThisForm();
  }

  public static void setThisForm() {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime() {
    setThisForm();
  }

  static Environment environment(String field) throws Throwable {
    return (Environment) SlotGet.field.apply2($Stthis$Mnform$St, field);
  }

  /**
   * A component named by a symbol is looked up in the current form, whose own name is the form;
   * any other value is itself.
   */
  static Object lookupComponent(Object component) throws Throwable {
    if (!(component instanceof Symbol)) return component;
    if (component == SlotGet.field.apply2($Stthis$Mnform$St, "form$Mnname$Mnsymbol")) return $Stthis$Mnform$St;
    Environment environment = environment("form$Mnenvironment");
    return environment.isBound((Symbol) component) ? environment.get((Symbol) component)
        : signalRuntimeError("Cannot find the component: " + component, "Undefined component");
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    environment("form$Mnenvironment").put(name, value);
  }

  public static void addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
    environment("global$Mnvar$Mnenvironment").put(name, value);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Throwable {
    Environment environment = environment("global$Mnvar$Mnenvironment");
    return environment.isBound(name) ? environment.get(name) : defaultValue;
  }

  /** Makes a component in the running form, sets its properties and lets it finish its setup. */
  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object init)
      throws Throwable {
    Object component = Invoke.make.apply2(type, lookupComponent(containerName));
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol) name, component);
    if (init != Boolean.FALSE) {
      Scheme.applyToArgs.apply1(init);
    }
    ((Form) $Stthis$Mnform$St).callInitialize(component);
    return component;
  }

  /** The value as the yail type (text, number, boolean or any), or NOT_COERCIBLE. */
  static Object coerce(Object value, String type) {
    switch (type) {
      case "text":
        return value == null ? NOT_COERCIBLE : value.toString();
      case "number":
        if (value instanceof Number) return value;
        try {
          return value instanceof CharSequence ? Double.valueOf(value.toString()) : NOT_COERCIBLE;
        } catch (NumberFormatException e) {
          return NOT_COERCIBLE;
        }
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCIBLE;
      default:
        return value;
    }
  }

  /** Each argument coerced to its type; an argument that can't be is a runtime error. */
  static Object[] coerceArgs(Object args, Object types, Object operation) {
    Object[] values = ((LList) args).toArray();
    Object[] typeNames = ((LList) types).toArray();
    for (int i = 0; i < values.length; i++) {
      Object value = coerce(values[i], typeNames[i].toString());
      if (value == NOT_COERCIBLE) {
        throw new YailRuntimeError("The operation " + operation + " cannot accept the arguments: "
            + java.util.Arrays.toString(values), "Bad arguments to " + operation);
      }
      values[i] = value;
    }
    return values;
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type)
      throws Throwable {
    return Invoke.call(lookupComponent(component), property.toString(),
        coerceArgs(LList.list1(value), LList.list1(type), property));
  }

  public static Object callComponentMethod(Object component, Object method, Object args, Object types)
      throws Throwable {
    return Invoke.call(lookupComponent(component), method.toString(), coerceArgs(args, types, method));
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object name)
      throws Throwable {
    return ((Procedure) primitive).applyN(coerceArgs(args, types, name));
  }

  /** Runs the thunks in order until one gives false, as Scheme's and; the last value otherwise. */
  public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
    Object result = Boolean.TRUE;
    for (int i = 0; i < thunks.length && result != Boolean.FALSE; i++) {
      result = Scheme.applyToArgs.apply1(thunks[i]);
    }
    return result;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static Object getDisplayRepresentation(Object value) {
    return String.valueOf(value);
  }
}
