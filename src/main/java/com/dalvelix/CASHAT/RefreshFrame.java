/*
 * Routes calls on the Refresh form's ModuleMethod objects to the form by selector number. For each
 * arity, a matchN method checks argument types, stores the arguments, procedure and count in the
 * CallContext and returns 0, or returns a negative code when a check fails; the matching applyN
 * then makes the actual call. Selectors not listed fall through to ModuleBody's default handling.
 * The form field must be set, as the Refresh constructor does, before any instance method is
 * dispatched.
 */
package com.dalvelix.CASHAT;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Dispatches the module procedures of the "Refresh" form by selector.
 */
public class RefreshFrame extends ModuleBody {
  /**
   * Target of every non-static call, shared by all the methods built in the Refresh constructor.
   */
  Refresh form;

  @Override
  public int match1(ModuleMethod $proc, Object $arg1, CallContext $ctx) {
    // The checks guard the casts in apply1 (Symbol for 5 and 7, Bundle for 2), and selector 14
    // also demands a Throwable; the other selectors accept any value.
    switch ($proc.selector) {
    case 1:
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    case 7:
      // A non-Symbol is refused with a negative code before apply1 could fail on its cast.
      if (!(($arg1 instanceof gnu.mapping.Symbol)))
        return -786431;
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    case 5:
      if (!(($arg1 instanceof gnu.mapping.Symbol)))
        return -786431;
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    case 2:
      if (!(($arg1 instanceof Bundle)))
        return -786431;
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    case 3:
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    case 12:
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    case 13:
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    case 14:
      if (!(($arg1 instanceof Throwable)))
        return -786431;
      $ctx.value1 = $arg1;
      $ctx.proc = $proc;
      $ctx.pc = 1;
      return 0;
    default:
      return super.match1($proc, $arg1, $ctx);
    }
  }

  @Override
  public Object apply1(ModuleMethod $proc, Object $arg1)  throws Throwable {
    switch ($proc.selector) {
    case 1:
      return form.getSimpleName($arg1);
    case 7:
      // The Java boolean becomes Boolean.TRUE or Boolean.FALSE, so Scheme code can test it against
      // #f.
      return form.isBoundInFormEnvironment((Symbol) $arg1) ?  Boolean.TRUE : Boolean.FALSE;
    case 5:
      return form.lookupInFormEnvironment((Symbol) $arg1);
    case 2:
      form.onCreate((Bundle) $arg1);
      // Void methods return Values.empty, Kawa's no-value result.
      return Values.empty;
    case 3:
      form.androidLogForm($arg1);
      return Values.empty;
    case 12:
      form.addToFormDoAfterCreation($arg1);
      return Values.empty;
    case 13:
      form.sendError($arg1);
      return Values.empty;
    case 14:
      form.processException($arg1);
      return Values.empty;
    default:
      return super.apply1($proc, $arg1);
    }
  }

  @Override
  public int match2(ModuleMethod $proc, Object $arg1, Object $arg2, CallContext $ctx) {
    // Selector 5 appears here too: with two arguments it is the lookup with an explicit default.
    switch ($proc.selector) {
    case 17:
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $proc;
      $ctx.pc = 2;
      return 0;
    case 8:
      if (!(($arg1 instanceof gnu.mapping.Symbol)))
        return -786431;
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $proc;
      $ctx.pc = 2;
      return 0;
    case 11:
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $proc;
      $ctx.pc = 2;
      return 0;
    case 4:
      if (!(($arg1 instanceof gnu.mapping.Symbol)))
        return -786431;
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $proc;
      $ctx.pc = 2;
      return 0;
    case 5:
      if (!(($arg1 instanceof gnu.mapping.Symbol)))
        return -786431;
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $proc;
      $ctx.pc = 2;
      return 0;
    case 9:
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.proc = $proc;
      $ctx.pc = 2;
      return 0;
    default:
      return super.match2($proc, $arg1, $arg2, $ctx);
    }
  }

  @Override
  public Object apply2(ModuleMethod $proc, Object $arg1, Object $arg2)  throws Throwable {
    switch ($proc.selector) {
    case 17:
      return form.lookupHandler($arg1, $arg2);
    case 8:
      form.addToGlobalVarEnvironment((Symbol) $arg1, $arg2);
      return Values.empty;
    case 11:
      form.addToGlobalVars($arg1, $arg2);
      return Values.empty;
    case 4:
      form.addToFormEnvironment((Symbol) $arg1, $arg2);
      return Values.empty;
    case 5:
      // The second argument is the default returned when the symbol is unbound.
      return form.lookupInFormEnvironment((Symbol) $arg1, $arg2);
    case 9:
      form.addToEvents($arg1, $arg2);
      return Values.empty;
    default:
      return super.apply2($proc, $arg1, $arg2);
    }
  }

  @Override
  public int match4(ModuleMethod $proc, Object $arg1, Object $arg2, Object $arg3, Object $arg4, CallContext $ctx) {
    // Each argument is checked in order and stored before the next check, and each position fails
    // with its own distinct negative code.
    switch ($proc.selector) {
    case 15:
      if (!(($arg1 instanceof com.google.appinventor.components.runtime.Component)))
        return -786431;
      $ctx.value1 = $arg1;
      if (!(($arg2 instanceof java.lang.String)))
        return -786430;
      $ctx.value2 = $arg2;
      if (!(($arg3 instanceof java.lang.String)))
        return -786429;
      $ctx.value3 = $arg3;
      if (!(($arg4 instanceof Object[])))
        return -786428;
      $ctx.value4 = $arg4;
      $ctx.proc = $proc;
      $ctx.pc = 4;
      return 0;
    case 16:
      if (!(($arg1 instanceof com.google.appinventor.components.runtime.Component)))
        return -786431;
      $ctx.value1 = $arg1;
      if (!(($arg2 instanceof java.lang.String)))
        return -786430;
      $ctx.value2 = $arg2;
      // The third argument is not checked: apply4 takes any value but #f as true.
      $ctx.value3 = $arg3;
      if (!(($arg4 instanceof Object[])))
        return -786428;
      $ctx.value4 = $arg4;
      $ctx.proc = $proc;
      $ctx.pc = 4;
      return 0;
    // addToComponents takes four plain objects, so nothing is checked.
    case 10:
      $ctx.value1 = $arg1;
      $ctx.value2 = $arg2;
      $ctx.value3 = $arg3;
      $ctx.value4 = $arg4;
      $ctx.proc = $proc;
      $ctx.pc = 4;
      return 0;
    default:
      return super.match4($proc, $arg1, $arg2, $arg3, $arg4, $ctx);
    }
  }

  @Override
  public Object apply4(ModuleMethod $proc, Object $arg1, Object $arg2, Object $arg3, Object $arg4)  throws Throwable {
    switch ($proc.selector) {
    case 15:
      // The handled flag is returned as a Scheme boolean.
      return form.dispatchEvent((Component) $arg1, (String) $arg2, (String) $arg3, (Object[]) $arg4) ? Boolean.TRUE : Boolean.FALSE;
    case 16:
      // Turns the Scheme value back into a Java boolean for the form.
      form.dispatchGenericEvent((Component) $arg1, (String) $arg2, $arg3 != Boolean.FALSE, (Object[]) $arg4);
      return Values.empty;
    case 10:
      form.addToComponents($arg1, $arg2, $arg3, $arg4);
      return Values.empty;
    default:
      return super.apply4($proc, $arg1, $arg2, $arg3, $arg4);
    }
  }

  @Override
  public int match0(ModuleMethod $proc, CallContext $ctx) {
    // Every zero-argument selector is accepted as is, since there are no arguments to check.
    switch ($proc.selector) {
    case 20:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 23:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 18:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 26:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 19:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 22:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 25:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 21:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    case 24:
      $ctx.proc = $proc;
      $ctx.pc = 0;
      return 0;
    default:
      return super.match0($proc, $ctx);
    }
  }

  @Override
  public Object apply0(ModuleMethod $proc)  throws Throwable {
    // The static thunks (setup bodies, init bodies and nullValue) need no instance, while the
    // handlers and $define go through form.
    switch ($proc.selector) {
    case 20:
      return Refresh.setupForm();
    case 23:
      return Refresh.initImage1();
    case 18:
      return Refresh.nullValue();
    case 26:
      return form.Clock1$Timer();
    case 19:
      // $define returns nothing, so the caller gets Values.empty.
      form.$define();
      return Values.empty;
    case 22:
      return Refresh.initImage1Repl();
    case 25:
      return Refresh.initClock1();
    case 21:
      return form.Refresh$Initialize();
    case 24:
      return Refresh.initClock1Repl();
    default:
      return super.apply0($proc);
    }
  }

}
