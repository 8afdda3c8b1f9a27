/*
 * Dispatches calls on ModuleMethod objects to Login by selector number. A matchN method checks a
 * call's arguments and, if it accepts them, stores them and the procedure in the CallContext. The
 * applyN method with the same argument count then casts them and calls either a Login instance
 * method through $main or a Login static method. Selectors 22 to 60 take no arguments; 5, 6, 7, 9,
 * 11, 16, 17 and 18 take one; 8, 9, 12, 13, 15, 21 and 61 take two; 14, 19 and 20 take four.
 * Selector 9 appears in both the one- and two-argument tables. Any selector not listed goes to
 * ModuleBody's method of the same arity.
 */
package com.dalvelix.CASHAT;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Login$frame extends ModuleBody {

    /**
     * Only the instance cases use this field; cases calling Login's static thunks never read it. It
     * must be set before any selector that dereferences it is applied.
     */
    Login $main;

    /**
     * Each zero-argument selector maps to one Login method. Only 23, 28, 37 and 58 go through
     * $main; every other case calls a Login static.
     */
    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 22: return Login.nullValue();
            // Any result of $define is dropped, and the case answers with Values.empty, as every
            // void-style case in this class does.
            case 23: $main.$define(); return Values.empty;
            case 24: return Login.setupForm();
            // From here on each component has two adjacent init selectors, with the Repl variant
            // first (29 and 30, 31 and 32, and so on). Only the click handlers at 37 and 58 break
            // the pairing.
            case 25: return Login.blockedMessage();
            case 26: return Login.homeScreen();
            case 27: return Login.wrongMessage();
            case 28: return $main.Login$Initialize();
            case 29: return Login.initHorizontalArrangement1Repl();
            case 30: return Login.initHorizontalArrangement1();
            case 31: return Login.initLabel1Repl();
            case 32: return Login.initLabel1();
            case 33: return Login.initLabel2Repl();
            case 34: return Login.initLabel2();
            case 35: return Login.initBackRepl();
            case 36: return Login.initBack();
            case 37: return $main.back$Click();
            case 38: return Login.initVerticalArrangement1Repl();
            case 39: return Login.initVerticalArrangement1();
            case 40: return Login.initLabel3Repl();
            case 41: return Login.initLabel3();
            case 42: return Login.initLabel4Repl();
            case 43: return Login.initLabel4();
            case 44: return Login.initUsernameRepl();
            case 45: return Login.initUsername();
            case 46: return Login.initLabel5Repl();
            case 47: return Login.initLabel5();
            case 48: return Login.initPasswordRepl();
            case 49: return Login.initPassword();
            case 50: return Login.initLabel6Repl();
            case 51: return Login.initLabel6();
            case 52: return Login.initHorizontalArrangement2Repl();
            case 53: return Login.initHorizontalArrangement2();
            case 54: return Login.initLabel7Repl();
            case 55: return Login.initLabel7();
            case 56: return Login.initLoginRepl();
            case 57: return Login.initLogin();
            case 58: return $main.login$Click();
            case 59: return Login.initUserLoginRepl();
            case 60: return Login.initUserLogin();
        }
        // Reached only for a selector outside 22 to 60, none of which this class runs with zero
        // arguments.
        return super.apply0(method);
    }

    /**
     * Accepts exactly the selectors apply0 runs, with nothing to check. pc is set to the argument
     * count: 0 here, and 1, 2 and 4 in the other match methods. Every accepting path returns 0.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 22: context.proc = proc; context.pc = 0; return 0;
            case 23: context.proc = proc; context.pc = 0; return 0;
            case 24: context.proc = proc; context.pc = 0; return 0;
            case 25: context.proc = proc; context.pc = 0; return 0;
            case 26: context.proc = proc; context.pc = 0; return 0;
            case 27: context.proc = proc; context.pc = 0; return 0;
            case 28: context.proc = proc; context.pc = 0; return 0;
            case 29: context.proc = proc; context.pc = 0; return 0;
            case 30: context.proc = proc; context.pc = 0; return 0;
            case 31: context.proc = proc; context.pc = 0; return 0;
            case 32: context.proc = proc; context.pc = 0; return 0;
            case 33: context.proc = proc; context.pc = 0; return 0;
            case 34: context.proc = proc; context.pc = 0; return 0;
            case 35: context.proc = proc; context.pc = 0; return 0;
            case 36: context.proc = proc; context.pc = 0; return 0;
            case 37: context.proc = proc; context.pc = 0; return 0;
            case 38: context.proc = proc; context.pc = 0; return 0;
            case 39: context.proc = proc; context.pc = 0; return 0;
            case 40: context.proc = proc; context.pc = 0; return 0;
            case 41: context.proc = proc; context.pc = 0; return 0;
            case 42: context.proc = proc; context.pc = 0; return 0;
            case 43: context.proc = proc; context.pc = 0; return 0;
            case 44: context.proc = proc; context.pc = 0; return 0;
            case 45: context.proc = proc; context.pc = 0; return 0;
            case 46: context.proc = proc; context.pc = 0; return 0;
            case 47: context.proc = proc; context.pc = 0; return 0;
            case 48: context.proc = proc; context.pc = 0; return 0;
            case 49: context.proc = proc; context.pc = 0; return 0;
            case 50: context.proc = proc; context.pc = 0; return 0;
            case 51: context.proc = proc; context.pc = 0; return 0;
            case 52: context.proc = proc; context.pc = 0; return 0;
            case 53: context.proc = proc; context.pc = 0; return 0;
            case 54: context.proc = proc; context.pc = 0; return 0;
            case 55: context.proc = proc; context.pc = 0; return 0;
            case 56: context.proc = proc; context.pc = 0; return 0;
            case 57: context.proc = proc; context.pc = 0; return 0;
            case 58: context.proc = proc; context.pc = 0; return 0;
            case 59: context.proc = proc; context.pc = 0; return 0;
            case 60: context.proc = proc; context.pc = 0; return 0;
        }
        return super.match0(proc, context);
    }

    /**
     * Checks the argument's type only for 6 (Bundle), 9 and 11 (Symbol) and 18 (Throwable); 5, 7,
     * 16 and 17 accept any value. A failed check returns before anything is written to the
     * context.
     */
    @Override
    public int match1(ModuleMethod proc, Object arg1, CallContext context) {
        switch (proc.selector) {
            case 5: context.value1 = arg1; context.proc = proc; context.pc = 1; return 0;
            case 6: if ((arg1 instanceof Bundle)) {
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            }
            return -786431;
            case 7: context.value1 = arg1; context.proc = proc; context.pc = 1; return 0;
            case 9: if ((arg1 instanceof Symbol)) {
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            }
            return -786431;
            case 11: if ((arg1 instanceof Symbol)) {
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            }
            return -786431;
            case 16: context.value1 = arg1; context.proc = proc; context.pc = 1; return 0;
            case 17: context.value1 = arg1; context.proc = proc; context.pc = 1; return 0;
            case 18: if ((arg1 instanceof Throwable)) {
                context.value1 = arg1;
                context.proc = proc;
                context.pc = 1;
                return 0;
            }
            return -786431;
        }
        // Any other selector goes to ModuleBody, including those handled here only with two or
        // four arguments.
        return super.match1(proc, arg1, context);
    }

    /**
     * Each cast sits in a try/catch, so a wrong type surfaces as a WrongType naming the procedure
     * and argument position 1 instead of a bare ClassCastException. After a successful match1
     * these casts cannot fail, because match1 checked the same types.
     */
    @Override
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 5: return $main.getSimpleName(arg1);
            case 6:
                Bundle bundle;
                try {
                    bundle = (Bundle) arg1;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "onCreate", 1, arg1);
                }
                $main.onCreate(bundle);
                return Values.empty;
            case 7: $main.androidLogForm(arg1);
                return Values.empty;
            case 9:
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException classCastException2) {
                    throw new WrongType(classCastException2, "lookup-in-form-environment", 1, arg1);
                }
                return $main.lookupInFormEnvironment(symbol);
            case 11:
                Symbol symbol2;
                try {
                    symbol2 = (Symbol) arg1;
                } catch (ClassCastException classCastException3) {
                    throw new WrongType(classCastException3, "is-bound-in-form-environment", 1, arg1);
                }
                // The Java boolean is boxed to the shared Boolean constants. Callers that compare
                // against Boolean.FALSE by reference, as apply4 does with arg3, therefore see
                // false.
                return $main.isBoundInFormEnvironment(symbol2) ? Boolean.TRUE : Boolean.FALSE;
            case 16: $main.addToFormDoAfterCreation(arg1);
                return Values.empty;
            case 17: $main.sendError(arg1);
                return Values.empty;
            // arg1 is passed uncast; the Throwable check for this selector exists only in match1.
            case 18: $main.processException(arg1);
                return Values.empty;
        }
        return super.apply1(method, arg1);
    }

    /**
     * Selector 9 with two arguments calls the two-argument lookupInFormEnvironment and passes arg2
     * through unchanged. Only arg1 is cast in the Symbol cases, so WrongType always reports
     * position 1.
     */
    @Override
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 8:
                Symbol symbol;
                try {
                    symbol = (Symbol) arg1;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "add-to-form-environment", 1, arg1);
                }
                $main.addToFormEnvironment(symbol, arg2);
                return Values.empty;
            case 9:
                Symbol symbol2;
                try {
                    symbol2 = (Symbol) arg1;
                } catch (ClassCastException classCastException2) {
                    throw new WrongType(classCastException2, "lookup-in-form-environment", 1, arg1);
                }
                return $main.lookupInFormEnvironment(symbol2, arg2);
            case 12:
                Symbol symbol3;
                try {
                    symbol3 = (Symbol) arg1;
                } catch (ClassCastException classCastException3) {
                    throw new WrongType(classCastException3, "add-to-global-var-environment", 1, arg1);
                }
                $main.addToGlobalVarEnvironment(symbol3, arg2);
                return Values.empty;
            case 13: $main.addToEvents(arg1, arg2);
                return Values.empty;
            case 15: $main.addToGlobalVars(arg1, arg2);
                return Values.empty;
            case 21: return $main.lookupHandler(arg1, arg2);
            // Selector 61 is the only one above 60. It hands both values unchanged to
            // user_login$GotValue and returns that method's result.
            case 61: return $main.user_login$GotValue(arg1, arg2);
        }
        return super.apply2(method, arg1, arg2);
    }

    /**
     * For 8, 9 and 12, only arg1 must be a Symbol, matching the single cast in apply2; 13, 15, 21
     * and 61 accept any values. Context fields are written only after the check passes.
     */
    @Override
    public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext context) {
        switch (proc.selector) {
            case 8: if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            return 0;
            case 9: if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            return 0;
            case 12: if (!(arg1 instanceof Symbol)) {
                return -786431;
            }
            context.value1 = arg1;
            context.value2 = arg2;
            context.proc = proc;
            context.pc = 2;
            return 0;
            case 13: context.value1 = arg1; context.value2 = arg2; context.proc = proc; context.pc = 2; return 0;
            case 15: context.value1 = arg1; context.value2 = arg2; context.proc = proc; context.pc = 2; return 0;
            case 21: context.value1 = arg1; context.value2 = arg2; context.proc = proc; context.pc = 2; return 0;
            case 61: context.value1 = arg1; context.value2 = arg2; context.proc = proc; context.pc = 2; return 0;
        }
        return super.match2(proc, arg1, arg2, context);
    }

    /**
     * Selector 14 passes four unchecked values. Selector 19 casts all four, reporting positions 1
     * to 4 on failure. Selector 20 casts arg1, arg2 and arg4 and turns arg3 into a Java boolean,
     * so position 3 never appears in its WrongType errors.
     */
    @Override
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 14: $main.addToComponents(arg1, arg2, arg3, arg4);
                return Values.empty;
            case 19:
                Component component;
                try {
                    component = (Component) arg1;
                } catch (ClassCastException classCastException) {
                    throw new WrongType(classCastException, "dispatchEvent", 1, arg1);
                }
                String componentName;
                try {
                    componentName = (String) arg2;
                } catch (ClassCastException classCastException2) {
                    throw new WrongType(classCastException2, "dispatchEvent", 2, arg2);
                }
                String eventName;
                try {
                    eventName = (String) arg3;
                } catch (ClassCastException classCastException3) {
                    throw new WrongType(classCastException3, "dispatchEvent", 3, arg3);
                }
                Object[] args;
                try {
                    args = (Object[]) arg4;
                } catch (ClassCastException classCastException4) {
                    throw new WrongType(classCastException4, "dispatchEvent", 4, arg4);
                }
                // Boxes dispatchEvent's boolean result to one of the two shared Boolean constants.
                return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            case 20:
                Component component2;
                try {
                    component2 = (Component) arg1;
                } catch (ClassCastException classCastException5) {
                    throw new WrongType(classCastException5, "dispatchGenericEvent", 1, arg1);
                }
                String eventName2;
                try {
                    eventName2 = (String) arg2;
                } catch (ClassCastException classCastException6) {
                    throw new WrongType(classCastException6, "dispatchGenericEvent", 2, arg2);
                }
                // Anything other than #f counts as true. This is a reference comparison. Only the
                // Boolean.FALSE instance yields false; any other Boolean holding false still counts
                // as true.
                boolean notAlreadyHandled = arg3 != Boolean.FALSE;
                Object[] args2;
                try {
                    args2 = (Object[]) arg4;
                } catch (ClassCastException classCastException7) {
                    throw new WrongType(classCastException7, "dispatchGenericEvent", 4, arg4);
                }
                $main.dispatchGenericEvent(component2, eventName2, notAlreadyHandled, args2);
                return Values.empty;
        }
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }

    /**
     * Selector 14 stores all four values unchecked. Selector 20 leaves arg3 unchecked, as apply4
     * takes any value but #f as true.
     */
    @Override
    public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context) {
        switch (proc.selector) {
            case 14: context.value1 = arg1;
                context.value2 = arg2;
                context.value3 = arg3;
                context.value4 = arg4;
                context.proc = proc;
                context.pc = 4;
                return 0;
            // Each failed check returns a code tied to its argument position, from -786431 for
            // arg1 up to -786428 for arg4. Earlier arguments are already written by then: if arg3
            // is not a String, value1 and value2 are set, but proc and pc are not.
            case 19: if (!(arg1 instanceof Component)) {
                return -786431;
            }
            context.value1 = arg1;
            if (!(arg2 instanceof String)) {
                return -786430;
            }
            context.value2 = arg2;
            if (!(arg3 instanceof String)) {
                return -786429;
            }
            context.value3 = arg3;
            if (!(arg4 instanceof Object[])) {
                return -786428;
            }
            context.value4 = arg4;
            context.proc = proc;
            context.pc = 4;
            return 0;
            case 20: if (!(arg1 instanceof Component)) {
                return -786431;
            }
            context.value1 = arg1;
            if (!(arg2 instanceof String)) {
                return -786430;
            }
            context.value2 = arg2;
            // arg3 is stored unchecked, so selector 20 never returns -786429 and accepts a Boolean
            // or any other object.
            context.value3 = arg3;
            if (!(arg4 instanceof Object[])) {
                return -786428;
            }
            context.value4 = arg4;
            context.proc = proc;
            context.pc = 4;
            return 0;
        }
        // Four-argument selectors other than 14, 19 and 20 are left to ModuleBody.
        return super.match4(proc, arg1, arg2, arg3, arg4, context);
    }
}
