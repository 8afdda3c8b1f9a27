package com.dalvelix.CASHAT;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;

import kawa.lib.strings;

/**
 * Holds the captured $tag and $value for four zero-argument comparison procedures, selectors 1 to
 * 4. Both fields must be assigned before any of these procedures runs.
 */
public class Login$frame0 extends ModuleBody {

    Object $tag;
    Object $value;

    /**
     * These selector numbers must stay in step with the cases in apply0 and match0.
     */
    final ModuleMethod lambda$Fn36 = new ModuleMethod(this, 1, null, 0);
    final ModuleMethod lambda$Fn37 = new ModuleMethod(this, 2, null, 0);
    final ModuleMethod lambda$Fn38 = new ModuleMethod(this, 3, null, 0);
    final ModuleMethod lambda$Fn39 = new ModuleMethod(this, 4, null, 0);

    @Override
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 1: return lambda37();
            case 2: return lambda38();
            case 3: return lambda39();
            case 4: return lambda40();
        }
        return super.apply0(method);
    }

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
    Object lambda37() throws Throwable {
        // A Package held in $tag marks it as unbound. The runtime error is then raised before any
        // comparison. "=" is the name shown for the primitive in error reports.
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($tag instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.Lit118), " is not bound in the current context"),
                "Unbound Variable") : $tag, runtime.get$Mnproperty.apply2(Login.Lit4, Login.Lit5)), Login.Lit119, "=");
    }

    /**
     * Same unbound check as lambda37, but on $value. It is compared with the property read from
     * Lit10 rather than Lit4.
     */
    Object lambda38() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.Lit120), " is not bound in the current context"),
                "Unbound Variable") : $value, runtime.get$Mnproperty.apply2(Login.Lit10, Login.Lit5)), Login.Lit121,
                "=");
    }

    /**
     * Identical to lambda37 except for the literal passed with the argument list: Lit127 instead
     * of Lit119.
     */
    Object lambda39() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($tag instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.Lit118), " is not bound in the current context"),
                "Unbound Variable") : $tag, runtime.get$Mnproperty.apply2(Login.Lit4, Login.Lit5)), Login.Lit127, "=");
    }

    /**
     * Compares $value with the fixed string "BLOCK", not with a component property.
     */
    Object lambda40() throws Throwable {
        return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
                LList.list2($value instanceof Package
                ? runtime.signalRuntimeError(strings.stringAppend("The variable ",
                runtime.getDisplayRepresentation(Login.Lit120), " is not bound in the current context"),
                "Unbound Variable") : $value, "BLOCK"), Login.Lit128, "=");
    }
}
