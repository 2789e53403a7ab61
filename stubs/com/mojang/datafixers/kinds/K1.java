// Stand-in for DataFixerUpper's K1 (a type-constructor marker); not the real interface.
package com.mojang.datafixers.kinds;

public interface K1 {}
