// Plain stand-in for Minecraft: Component, chat text (literal or translatable) with formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Function;
import net.minecraft.ChatFormatting;

public class Component {
    /** Host sets the lookup from the loaded lang files; a key it does not know shows as the key. */
    private static Function<String, String> language = key -> null;

    private final String text;
    private final String key;
    private final Object[] args;
    private final List<ChatFormatting> formatting = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    private Component(String text, String key, Object[] args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text, null, new Object[0]);
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(null, key, new Object[0]);
    }

    /** translatable with arguments */
    public static Component m_237110_(String key, Object... args) {
        return new Component(null, key, args);
    }

    /** empty */
    public static Component m_237119_() {
        return new Component("", null, new Object[0]);
    }

    /** withStyle: adds a colour or style. */
    public Component m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    /** append */
    public Component m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    /** Host only: installs the language lookup used by getString. */
    public static void setLanguage(Function<String, String> lookup) {
        language = lookup;
    }

    /** The translation key, null for a literal. */
    public String getKey() {
        return key;
    }

    public List<Object> getArgs() {
        return Arrays.asList(args);
    }

    public List<ChatFormatting> getFormatting() {
        return formatting;
    }

    public List<Component> getSiblings() {
        return siblings;
    }

    /** The plain text: literal, or the translation with %s / %1$s filled from the arguments. */
    public String getString() {
        StringBuilder sb = new StringBuilder();
        if (key == null) {
            sb.append(text);
        } else {
            String pattern = language.apply(key);
            if (pattern == null) {
                sb.append(key);
            } else {
                Object[] shown = new Object[args.length];
                for (int i = 0; i < args.length; i++) {
                    shown[i] = args[i] instanceof Component c ? c.getString() : args[i];
                }
                try {
                    sb.append(String.format(pattern, shown));
                } catch (java.util.IllegalFormatException e) {
                    sb.append(pattern);
                }
            }
        }
        for (Component sibling : siblings) {
            sb.append(sibling.getString());
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return getString();
    }
}
