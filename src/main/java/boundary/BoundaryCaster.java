/*
 * Builds dynamic proxies that send every call on one interface to an InvocationHandler; the
 * private constructor leaves only the static method.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryCaster {
    private BoundaryCaster() {}

    /** A proxy of the interface whose calls go to the handler; null for a null handler. */
    public static Object cast(Class<?> type, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        // The proxy class is defined in the interface's own class loader.
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, handler);
    }
}
