/*
 * Dispatches calls on a form's procedures by the integer selector each ModuleMethod carries, using
 * the two-step protocol of Kawa's ModuleBody. Each matchN checks its N arguments, stores them with
 * the method in the CallContext and returns 0. The applyN with the same selector then makes the
 * real call. Zero-argument selectors 18 to 62 reach Group's static initializer thunks or event
 * handlers on $main. The lower selectors, up to 17, take one, two or four arguments and reach
 * $main's environment, event and error methods. The only state the methods rely on is the $main
 * field, and selectors a method does not list are passed to the superclass version.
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

// Routes ModuleMethod calls, by selector, to the Group form and its thunks.
public class Group$frame extends ModuleBody
{ 

    /**
     * Set before any call that goes through $main; the cases calling Group's static thunks and do
     * not use it.
     */
    Group $main;

    /**
     * Every case here needs no type checks, because there are no arguments to check. Each case
     * stores the method as callContext.proc, sets pc to 0 to show that no argument values were
     * stored, and returns 0 to accept the call.
     */
    public int match0(ModuleMethod moduleMethod, CallContext callContext)
    {
        // All cases from 18 to 62 do the same two stores. A new thunk therefore needs one case
        // here and a case with the same number in apply0; otherwise one of the two methods sends
        // it to the superclass.
        switch(moduleMethod.selector)
        {
        case 18: // '\022'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 19: // '\023'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 20: // '\024'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 21: // '\025'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 22: // '\026'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 23: // '\027'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 24: // '\030'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 25: // '\031'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 26: // '\032'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 27: // '\033'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 28: // '\034'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 29: // '\035'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 30: // '\036'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 31: // '\037'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 32: // ' '
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 33: // '!'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 34: // '"'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 35: // '#'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 36: // '$'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 37: // '%'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 38: // '&'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 39: // '\''
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 40: // '('
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 41: // ')'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 42: // '*'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 43: // '+'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 44: // ','
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 45: // '-'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 46: // '.'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 47: // '/'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 48: // '0'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 49: // '1'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 50: // '2'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 51: // '3'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 52: // '4'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 53: // '5'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 54: // '6'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 55: // '7'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 57: // '9'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 58: // ':'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 59: // ';'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 60: // '<'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 61: // '='
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;

        case 62: // '>'
            callContext.proc = moduleMethod;
            callContext.pc = 0;
            return 0;
        }
        // Any selector not listed above, including 56 and those up to 17, is left to ModuleBody's
        // own match0.
        return super.match0(moduleMethod, callContext);
    }

    /**
     * Runs a zero-argument selector after match0 has accepted it. Cases 19, 21, 22, 29, 59 and 62
     * call instance methods on $main, so they need $main to be non-null, or a NullPointerException
     * is thrown. The other cases call static methods on Group and ignore $main.
     */
    public Object apply0(ModuleMethod moduleMethod)
        throws Throwable
    {
        switch(moduleMethod.selector)
        {
        case 18: // '\022'
            // The result of Group.nullValue() is returned unchanged, whatever it is.
            return Group.nullValue();

        case 19: // '\023'
            // $define returns nothing, so Values.empty, Kawa's empty-values result, is returned so
            // that the call still yields an object.
            $main.$define();
            return Values.empty;

        case 20: // '\024'
            return Group.setupForm();

        case 21: // '\025'
            return $main.Group$BackPressed();

        case 22: // '\026'
            return $main.Group$Initialize();

        case 23: // '\027'
            // From here the initializers come in pairs: each ...Repl variant takes the selector
            // one below its plain twin, for example 23 and 24 or 60 and 61.
            return Group.initHorizontalArrangement1Repl();

        case 24: // '\030'
            return Group.initHorizontalArrangement1();

        case 25: // '\031'
            return Group.initLabel1Repl();

        case 26: // '\032'
            return Group.initLabel1();

        case 27: // '\033'
            return Group.initHomeRepl();

        case 28: // '\034'
            return Group.initHome();

        case 29: // '\035'
            // Like the other $main cases, this returns whatever the handler returns, without
            // converting it.
            return $main.home$Click();

        case 30: // '\036'
            return Group.initVerticalArrangement1Repl();

        case 31: // '\037'
            return Group.initVerticalArrangement1();

        case 32: // ' '
            return Group.initLabel2Repl();

        case 33: // '!'
            return Group.initLabel2();

        case 34: // '"'
            return Group.initDataRepl();

        case 35: // '#'
            return Group.initData();

        case 36: // '$'
            return Group.initLabel3Repl();

        case 37: // '%'
            return Group.initLabel3();

        case 38: // '&'
            return Group.initLabel4Repl();

        case 39: // '\''
            return Group.initLabel4();

        case 40: // '('
            return Group.initLabel5Repl();

        case 41: // ')'
            return Group.initLabel5();

        case 42: // '*'
            return Group.initLabel6Repl();

        case 43: // '+'
            return Group.initLabel6();

        case 44: // ','
            return Group.initLabel7Repl();

        case 45: // '-'
            return Group.initLabel7();

        case 46: // '.'
            return Group.initLabel8Repl();

        case 47: // '/'
            return Group.initLabel8();

        case 48: // '0'
            return Group.initLabel9Repl();

        case 49: // '1'
            return Group.initLabel9();

        case 50: // '2'
            return Group.initLabel10Repl();

        case 51: // '3'
            return Group.initLabel10();

        case 52: // '4'
            return Group.initLabel11Repl();

        case 53: // '5'
            return Group.initLabel11();

        case 54: // '6'
            return Group.initUserDtRepl();

        case 55: // '7'
            return Group.initUserDt();

        case 57: // '9'
            return Group.initClock1Repl();

        case 58: // ':'
            return Group.initClock1();

        case 59: // ';'
            // The handler's return value is passed back unchanged, as in the other event cases.
            return $main.Clock1$Timer();

        case 60: // '<'
            return Group.initAdMobInterstitial1Repl();

        case 61: // '='
            return Group.initAdMobInterstitial1();

        case 62: // '>'
            return $main.AdMob_Interstitial1$AdLoaded();
        }
        // Selectors not handled here fall through to ModuleBody.apply0.
        return super.apply0(moduleMethod);
    }

    /**
     * Accepts calls with one argument. Cases 2, 5, 7 and 14 check the argument's type before
     * storing anything; the other cases accept any object, including null. A null argument fails
     * the typed cases, because instanceof is false for null.
     */
    public int match1(ModuleMethod moduleMethod, Object value1, CallContext callContext)
    {
        switch(moduleMethod.selector)
        {
        case 1: // '\001'
            callContext.value1 = value1;
            callContext.proc = moduleMethod;
            // pc = 1 records that callContext.value1 holds the single argument.
            callContext.pc = 1;
            return 0;

        case 2: // '\002'
            if(value1 instanceof Bundle)
            {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            } else
            {
                // A wrong first argument gives -786431 and leaves callContext untouched. match2
                // and match4 use the same code for argument 1 and count up by one for each later
                // position, for example -786430 for argument 2.
                return -786431;
            }

        case 3: // '\003'
            callContext.value1 = value1;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;

        // Selector 5 also appears in match2, so the same method object accepts one or two
        // arguments and reaches a different lookupInFormEnvironment overload in apply1 and in
        // apply2.
        case 5: // '\005'
            if(value1 instanceof Symbol)
            {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            } else
            {
                return -786431;
            }

        case 7: // '\007'
            if(value1 instanceof Symbol)
            {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            } else
            {
                return -786431;
            }

        case 12: // '\f'
            callContext.value1 = value1;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;

        case 13: // '\r'
            callContext.value1 = value1;
            callContext.proc = moduleMethod;
            callContext.pc = 1;
            return 0;

        case 14: // '\016'
            if(value1 instanceof Throwable)
            {
                callContext.value1 = value1;
                callContext.proc = moduleMethod;
                callContext.pc = 1;
                return 0;
            } else
            {
                return -786431;
            }
        }
        // One-argument selectors not listed above are handled by the superclass.
        return super.match1(moduleMethod, value1, callContext);
    }

    /**
     * Performs the one-argument calls that match1 accepted, casting the argument where the target
     * method needs a specific type.
     */
    public Object apply1(ModuleMethod moduleMethod, Object value1)
        throws Throwable
    {
        switch(moduleMethod.selector)
        {
        case 1: // '\001'
            // The result of getSimpleName is returned as it comes.
            return $main.getSimpleName(value1);

        case 2: // '\002'
        {
            Bundle bundle;
            try
            {
                // The cast repeats the check made in match1. If apply1 is reached with a value
                // that is not a Bundle, the ClassCastException is turned into a WrongType that
                // names "onCreate" and argument 1.
                bundle = (Bundle)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "onCreate", 1, value1);
            }
            // onCreate is void, so Values.empty stands in as the result.
            $main.onCreate(bundle);
            return Values.empty;
        }

        case 3: // '\003'
            $main.androidLogForm(value1);
            return Values.empty;

        case 5: // '\005'
        {
            Symbol symbol;
            try
            {
                symbol = (Symbol)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "lookup-in-form-environment", 1, value1);
            }
            // Uses the one-argument overload; the two-argument form is reached through selector 5
            // in apply2.
            return $main.lookupInFormEnvironment(symbol);
        }

        case 7: // '\007'
        {
            Symbol symbol;
            try
            {
                symbol = (Symbol)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "is-bound-in-form-environment", 1, value1);
            }
            // The boolean is mapped to the shared Boolean.TRUE and Boolean.FALSE constants, so
            // reference comparisons such as the one in apply4's selector 16 give the expected
            // answer.
            if($main.isBoundInFormEnvironment(symbol))
            {
                return Boolean.TRUE;
            } else
            {
                return Boolean.FALSE;
            }
        }

        case 12: // '\f'
            $main.addToFormDoAfterCreation(value1);
            return Values.empty;

        case 13: // '\r'
            $main.sendError(value1);
            return Values.empty;

        case 14: // '\016'
            // match1 checked that this value is a Throwable, but it is passed on here as an
            // Object, with no cast.
            $main.processException(value1);
            return Values.empty;
        }
        // Remaining one-argument selectors go to ModuleBody.apply1.
        return super.apply1(moduleMethod, value1);
    }

    /**
     * Only the first argument is ever checked: selectors 4, 5 and 8 need a Symbol there. The
     * second argument is stored as it is in every case, null included.
     */
    public int match2(ModuleMethod moduleMethod, Object value1, Object value2, CallContext callContext)
    {
        switch(moduleMethod.selector)
        {
        case 4: // '\004'
            // Rejects the call before storing either value, so a failed match leaves callContext
            // as it was.
            if(!(value1 instanceof Symbol))
                return -786431;
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            // pc = 2 marks that value1 and value2 both hold arguments.
            callContext.pc = 2;
            return 0;

        case 5: // '\005'
            if(!(value1 instanceof Symbol))
                return -786431;
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;

        case 8: // '\b'
            if(!(value1 instanceof Symbol))
                return -786431;
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;

        case 9: // '\t'
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;

        case 11: // '\013'
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;

        case 17: // '\021'
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;

        // The two-argument event handler shares the selector numbering with the zero-argument
        // thunks, which is why 56 is absent from match0 and apply0.
        case 56: // '8'
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.proc = moduleMethod;
            callContext.pc = 2;
            return 0;
        }
        // Two-argument selectors not listed above are left to the superclass.
        return super.match2(moduleMethod, value1, value2, callContext);
    }

    /**
     * Performs the two-argument calls. The Symbol casts mirror the checks in match2, and each
     * failure reports argument 1 under the target procedure's name.
     */
    public Object apply2(ModuleMethod moduleMethod, Object value1, Object value2)
        throws Throwable
    {
        switch(moduleMethod.selector)
        {
        case 4: // '\004'
        {
            Symbol symbol;
            try
            {
                symbol = (Symbol)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "add-to-form-environment", 1, value1);
            }
            $main.addToFormEnvironment(symbol, value2);
            return Values.empty;
        }

        case 5: // '\005'
        {
            Symbol symbol;
            try
            {
                symbol = (Symbol)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "lookup-in-form-environment", 1, value1);
            }
            // The two-argument overload receives value2 unchanged, with no type check on it.
            return $main.lookupInFormEnvironment(symbol, value2);
        }

        case 8: // '\b'
        {
            Symbol symbol;
            try
            {
                symbol = (Symbol)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "add-to-global-var-environment", 1, value1);
            }
            $main.addToGlobalVarEnvironment(symbol, value2);
            return Values.empty;
        }

        case 9: // '\t'
            // addToEvents takes both values as plain objects and returns nothing, so Values.empty
            // is returned.
            $main.addToEvents(value1, value2);
            return Values.empty;

        case 11: // '\013'
            $main.addToGlobalVars(value1, value2);
            return Values.empty;

        case 17: // '\021'
            // Unlike the void registration cases above, this returns lookupHandler's result to the
            // caller.
            return $main.lookupHandler(value1, value2);

        case 56: // '8'
            // The handler's result is returned unchanged to the caller.
            return $main.user_dt$GotValue(value1, value2);
        }
        return super.apply2(moduleMethod, value1, value2);
    }

    /**
     * Selector 10 accepts any four values. Selectors 15 and 16 check their arguments from left to
     * right and return at the first mismatch with a code for that position, so the first bad
     * argument is the one reported.
     */
    public int match4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4, 
            CallContext callContext)
    {
        switch(moduleMethod.selector)
        {
        case 10: // '\n'
            callContext.value1 = value1;
            callContext.value2 = value2;
            callContext.value3 = value3;
            callContext.value4 = value4;
            callContext.proc = moduleMethod;
            callContext.pc = 4;
            return 0;

        case 15: // '\017'
            if(value1 instanceof Component)
            {
                callContext.value1 = value1;
                // By this point value1 has already been written to callContext, even though the
                // call is then rejected with -786430. For example, selector 15 with a Component
                // and an Integer name stops here.
                if(!(value2 instanceof String))
                    return -786430;
                callContext.value2 = value2;
                if(!(value3 instanceof String))
                    return -786429;
                callContext.value3 = value3;
                if(!(value4 instanceof Object[]))
                    return -786428;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            } else
            {
                return -786431;
            }

        case 16: // '\020'
            if(value1 instanceof Component)
            {
                callContext.value1 = value1;
                if(!(value2 instanceof String))
                    return -786430;
                callContext.value2 = value2;
                // value3 of selector 16 is stored without a check, because apply4 turns any object
                // into a boolean. For this reason no code for argument 3 appears in this case.
                callContext.value3 = value3;
                if(!(value4 instanceof Object[]))
                    return -786428;
                callContext.value4 = value4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            } else
            {
                return -786431;
            }
        }
        // Other four-argument selectors are passed to ModuleBody.match4.
        return super.match4(moduleMethod, value1, value2, value3, value4, callContext);
    }

    /**
     * Performs the four-argument calls. Selectors 15 and 16 cast each argument in turn, and each
     * failure is rethrown as WrongType with that argument's 1-based position.
     */
    public Object apply4(ModuleMethod moduleMethod, Object value1, Object value2, Object value3, Object value4)
        throws Throwable
    {
        switch(moduleMethod.selector)
        {
        case 10: // '\n'
            // All four values go through uncast, matching match4's lack of checks for this
            // selector.
            $main.addToComponents(value1, value2, value3, value4);
            return Values.empty;

        case 15: // '\017'
        {
            Component component;
            try
            {
                component = (Component)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "dispatchEvent", 1, value1);
            }
            String componentName;
            try
            {
                componentName = (String)value2;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "dispatchEvent", 2, value2);
            }
            String eventName;
            try
            {
                eventName = (String)value3;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "dispatchEvent", 3, value3);
            }
            Object args[];
            try
            {
                args = (Object[])value4;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "dispatchEvent", 4, value4);
            }
            // The boolean from dispatchEvent is returned as a shared Boolean constant rather than
            // a primitive.
            if($main.dispatchEvent(component, componentName, eventName, args))
            {
                return Boolean.TRUE;
            } else
            {
                return Boolean.FALSE;
            }
        }

        case 16: // '\020'
        {
            Component component;
            try
            {
                component = (Component)value1;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "dispatchGenericEvent", 1, value1);
            }
            String eventName;
            try
            {
                eventName = (String)value2;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "dispatchGenericEvent", 2, value2);
            }
            // This is a reference comparison, so only the Boolean.FALSE instance gives false.
            // Null, Boolean.TRUE or any other object gives true; for example, value3 = null makes
            // notAlreadyHandled true.
            boolean notAlreadyHandled = Boolean.FALSE != value3;
            Object args[];
            try
            {
                args = (Object[])value4;
            }
            catch(ClassCastException e)
            {
                throw new WrongType(e, "dispatchGenericEvent", 4, value4);
            }
            // dispatchGenericEvent returns nothing, so Values.empty is returned. The boolean it
            // received was derived above rather than cast.
            $main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
            return Values.empty;
        }
        }
        // Selectors not handled here reach ModuleBody.apply4.
        return super.apply4(moduleMethod, value1, value2, value3, value4);
    }

}
