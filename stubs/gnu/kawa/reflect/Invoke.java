// Replaces Kawa 1.x's gnu.kawa.reflect.Invoke: makes objects and calls their methods by name,
// fitting Scheme values (numbers, strings) to the Java parameter types.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;
import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public class Invoke {
  /** (make class-name arg ...): a new instance of the named class. */
  public static final Procedure make = Procedure.of(args -> {
    Object[] rest = Arrays.copyOfRange(args, 1, args.length);
    for (Constructor<?> constructor : Class.forName(args[0].toString()).getConstructors()) {
      Object[] fitted = fit(constructor.getParameterTypes(), rest);
      if (fitted != null) {
        try {
          return constructor.newInstance(fitted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException("no constructor of " + args[0] + " takes " + Arrays.toString(rest));
  });

  /** Calls the target's public method of that name whose parameters the arguments fit. */
  public static Object call(Object target, String name, Object[] args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      Object[] fitted = method.getName().equals(name) ? fit(method.getParameterTypes(), args) : null;
      if (fitted != null) {
        try {
          return method.invoke(target, fitted);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(target.getClass().getName() + "." + name + Arrays.toString(args));
  }

  /** The arguments converted to the types, or null when they don't fit. */
  static Object[] fit(Class<?>[] types, Object[] args) {
    if (types.length != args.length) return null;
    Object[] fitted = new Object[args.length];
    for (int i = 0; i < args.length; i++) {
      Class<?> type = MethodType.methodType(types[i]).wrap().returnType();
      Object arg = args[i];
      if (arg instanceof Number && Number.class.isAssignableFrom(type) && !type.isInstance(arg)) {
        Number number = (Number) arg;
        arg = type == Integer.class ? (Object) number.intValue()
            : type == Long.class ? (Object) number.longValue()
            : type == Float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
      } else if (arg instanceof CharSequence && type == String.class) {
        arg = arg.toString();
      }
      if (!type.isInstance(arg) && (arg != null || types[i].isPrimitive())) return null;
      fitted[i] = arg;
    }
    return fitted;
  }
}
