// Stand-in for DataFixerUpper's DynamicOps: the few operations the stand-in codecs use; not the real interface.
package com.mojang.serialization;

import java.util.List;
import java.util.Map;

public interface DynamicOps<T> {
    T empty();
    T createNumeric(Number n);
    T createString(String s);
    T createBoolean(boolean b);
    T createMap(Map<String, T> map);
    T createList(List<T> list);
    DataResult<Number> getNumberValue(T input);
    DataResult<String> getStringValue(T input);
    DataResult<Boolean> getBooleanValue(T input);
    DataResult<Map<String, T>> getMap(T input);
    DataResult<List<T>> getList(T input);
}
