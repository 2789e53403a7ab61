// Stand-in for Forge's CapabilityToken: only what witcherworld calls; not the real class.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Made as an anonymous subclass (new CapabilityToken<IFoo>(){}), so the type argument can be read back. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type sup = getClass().getGenericSuperclass();
        if (!(sup instanceof ParameterizedType pt)) throw new IllegalStateException("CapabilityToken must be subclassed with a type argument");
        Type arg = pt.getActualTypeArguments()[0];
        if (arg instanceof ParameterizedType p) arg = p.getRawType();
        if (!(arg instanceof Class<?> c)) throw new IllegalStateException("CapabilityToken type must be a class: " + arg);
        return c.getName();
    }
}
