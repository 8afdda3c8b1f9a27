/*
 * Evaluates four zero-argument comparisons over the shared fields $tag and $value. Each comparison
 * is reachable as a ModuleMethod whose selector routes back through apply0. $tag is compared with
 * the SYM_TEXT_PROPERTY property of the SYM_USERNAME component. $value is compared with that
 * property of SYM_PASSWORD, or with the literal "BLOCK"; every comparison goes through yail-equal?
 * via callYailPrimitive. The fields must be set before a thunk runs, and a Package found in one is
 * reported as an unbound-variable error instead of being compared.
 */
package com.dalvelix.CASHAT;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

public class Login$frame0 extends ModuleBody {

    /**
     * Every thunk reads these fields each time it runs, so a later assignment changes later
     * results; nothing in this class assigns them.
     */
    Object $tag;
    Object $value;

    /**
     * Selectors 1 to 4 must agree with the cases in apply0 and match0. Each thunk is bound to this
     * frame, so the fields it reads are this instance's.
     */
    final ModuleMethod signInTagMatchesThunk = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod signInValueMatchesThunk = new ModuleMethod(this, 2, null, 0);
    final ModuleMethod blockTagMatchesThunk = new ModuleMethod(this, 3, null, 0);
    final ModuleMethod blockValueMatchesThunk = new ModuleMethod(this, 4, null, 0);

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 1: return signInTagMatches();
            case 2: return signInValueMatches();
            case 3: return blockTagMatches();
            case 4: return blockValueMatches();
        }
        return super.apply0(method);
    }

    /**
     * Nothing to check: each of selectors 1 to 4 takes no arguments and always matches.
     */
    @Override
    public int match0(ModuleMethod proc, CallContext context) {
        switch (proc.selector) {
            case 1: context.proc = proc; context.pc = 0; return 0;
            case 2: context.proc = proc; context.pc = 0; return 0;
            case 3: context.proc = proc; context.pc = 0; return 0;
            case 4: context.proc = proc; context.pc = 0; return 0;
        }
        return super.match0(proc, context);
    }

    // Compares the tag with a component property; an unbound tag signals a runtime error
    Object signInTagMatches() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($tag instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.SYM_TAG), " is not bound in the current context"),
                "Unbound Variable") : $tag, runtime.get$Mnproperty.apply2(Login.SYM_USERNAME, Login.SYM_TEXT_PROPERTY)), Login.SIGN_IN_TAG_TYPES, "=");
    }

    /**
     * Same unbound check as signInTagMatches, but on $value. It is compared with the property read from
     * SYM_PASSWORD rather than SYM_USERNAME.
     */
    Object signInValueMatches() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.SYM_VALUE), " is not bound in the current context"),
                "Unbound Variable") : $value, runtime.get$Mnproperty.apply2(Login.SYM_PASSWORD, Login.SYM_TEXT_PROPERTY)), Login.SIGN_IN_VALUE_TYPES,
                "=");
    }

    /**
     * Identical to signInTagMatches except for the literal passed with the argument list: BLOCK_TAG_TYPES instead
     * of SIGN_IN_TAG_TYPES.
     */
    Object blockTagMatches() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($tag instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.SYM_TAG), " is not bound in the current context"),
                "Unbound Variable") : $tag, runtime.get$Mnproperty.apply2(Login.SYM_USERNAME, Login.SYM_TEXT_PROPERTY)), Login.BLOCK_TAG_TYPES, "=");
    }

    /**
     * Unlike the other three, the right operand is the fixed string "BLOCK" rather than a
     * component property, so no component is read.
     */
    Object blockValueMatches() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.SYM_VALUE), " is not bound in the current context"),
                "Unbound Variable") : $value, "BLOCK"), Login.BLOCK_VALUE_TYPES, "=");
    }
}
