// Stand-in for Minecraft's ComponentArgument: a JSON text ("text", {"text":...}, {"translate":...,"with":[...]}, or a list).
package net.minecraft.commands.arguments;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import net.minecraft.ChatFormatting;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class ComponentArgument implements ArgumentType<Component> {
    private ComponentArgument() {}

    // textComponent
    public static ComponentArgument m_87114_() { return new ComponentArgument(); }

    // getComponent
    public static Component m_87117_(CommandContext<CommandSourceStack> context, String name) { return context.getArgument(name, Component.class); }

    public Component parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String text = readJsonText(reader);
        try {
            return fromJson(JsonParser.parseString(text));
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            reader.setCursor(start);
            throw new CommandSyntaxException(Component.m_237110_("argument.component.invalid", e.getMessage()), reader.getString(), start);
        }
    }

    // One JSON value: a quoted string, or brackets up to their match, or a bare word.
    private static String readJsonText(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (!reader.canRead()) throw CommandSyntaxException.at(reader, "Expected a text component");
        char c = reader.peek();
        if (c == '"') {
            reader.readQuotedString();
        } else if (c == '{' || c == '[') {
            int depth = 0;
            boolean inString = false;
            while (reader.canRead()) {
                char ch = reader.read();
                if (inString) {
                    if (ch == '\\') reader.skip();
                    else if (ch == '"') inString = false;
                } else if (ch == '"') inString = true;
                else if (ch == '{' || ch == '[') depth++;
                else if ((ch == '}' || ch == ']') && --depth == 0) break;
            }
            if (depth != 0) throw CommandSyntaxException.at(reader, "Unterminated text component");
        } else {
            while (reader.canRead() && reader.peek() != ' ') reader.skip();
        }
        return reader.getString().substring(start, reader.getCursor());
    }

    private static MutableComponent fromJson(JsonElement e) {
        if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
        if (e.isJsonArray()) {
            MutableComponent m = null;
            for (JsonElement x : e.getAsJsonArray()) {
                MutableComponent part = fromJson(x);
                if (m == null) m = part; else m.m_7220_(part);
            }
            if (m == null) throw new JsonParseException("Unexpected empty array of components");
            return m;
        }
        JsonObject o = e.getAsJsonObject();
        MutableComponent m;
        // Only "text" and "translate" objects are built here; Minecraft also builds score,
        // selector, keybind and nbt components, which this stub rejects with the error below.
        if (o.has("text")) m = Component.m_237113_(o.get("text").getAsString());
        else if (o.has("translate")) {
            List<Object> args = new ArrayList<>();
            if (o.has("with")) for (JsonElement a : o.getAsJsonArray("with")) args.add(a.isJsonPrimitive() ? a.getAsString() : fromJson(a));
            m = Component.m_237110_(o.get("translate").getAsString(), args.toArray());
        } else throw new JsonParseException("Don't know how to turn " + o + " into a Component");
        // Only a named colour takes effect; a hex colour such as "#FF0000", which Minecraft
        // accepts, is dropped silently, and style keys such as "bold" or "italic" are ignored.
        if (o.has("color")) {
            try { m.m_130940_(ChatFormatting.valueOf(o.get("color").getAsString().toUpperCase(Locale.ROOT))); } catch (IllegalArgumentException ignored) {}
        }
        if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) m.m_7220_(fromJson(x));
        return m;
    }
}
