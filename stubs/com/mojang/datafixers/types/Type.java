// Stand-in for DataFixerUpper's Type: only what witcherworld calls; not the real class.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
