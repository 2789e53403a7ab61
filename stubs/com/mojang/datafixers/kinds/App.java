// Stand-in for DataFixerUpper's App (a value of a type constructor F applied to A); not the real interface.
package com.mojang.datafixers.kinds;

public interface App<F extends K1, A> {}
