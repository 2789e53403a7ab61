// Stand-in for DataFixerUpper's JsonOps: DynamicOps over gson's JsonElement; not the real class.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    public JsonElement empty() { return JsonNull.INSTANCE; }
    public JsonElement createNumeric(Number n) { return new JsonPrimitive(n); }
    public JsonElement createString(String s) { return new JsonPrimitive(s); }
    public JsonElement createBoolean(boolean b) { return new JsonPrimitive(b); }
    public JsonElement createMap(Map<String, JsonElement> map) { JsonObject o = new JsonObject(); map.forEach(o::add); return o; }
    public JsonElement createList(List<JsonElement> list) { JsonArray a = new JsonArray(); list.forEach(a::add); return a; }

    public DataResult<Number> getNumberValue(JsonElement e) {
        // DataFixerUpper's JsonOps reads true and false as 1 and 0; here a boolean is an error.
        return e instanceof JsonPrimitive p && p.isNumber() ? DataResult.success(p.getAsNumber()) : DataResult.error("Not a number: " + e);
    }
    public DataResult<String> getStringValue(JsonElement e) {
        return e instanceof JsonPrimitive p && p.isString() ? DataResult.success(p.getAsString()) : DataResult.error("Not a string: " + e);
    }
    public DataResult<Boolean> getBooleanValue(JsonElement e) {
        // DataFixerUpper's JsonOps also takes a number, true when its byte value is not zero; this
        // stub rejects numbers.
        return e instanceof JsonPrimitive p && p.isBoolean() ? DataResult.success(p.getAsBoolean()) : DataResult.error("Not a boolean: " + e);
    }
    public DataResult<Map<String, JsonElement>> getMap(JsonElement e) {
        if (!(e instanceof JsonObject o)) return DataResult.error("Not a JSON object: " + e);
        Map<String, JsonElement> m = new LinkedHashMap<>();
        o.entrySet().forEach(x -> m.put(x.getKey(), x.getValue()));
        return DataResult.success(m);
    }
    public DataResult<List<JsonElement>> getList(JsonElement e) {
        if (!(e instanceof JsonArray a)) return DataResult.error("Not a JSON array: " + e);
        List<JsonElement> l = new ArrayList<>();
        a.forEach(l::add);
        return DataResult.success(l);
    }
}
