// Plain stand-in for Minecraft: Component, chat text (literal or translatable) with formatting.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.ChatFormatting;

public class Component {
    /** Host sets the lookup from the loaded lang files; a key it does not know shows as the key. */
    private static Function<String, String> language = key -> null;

    private final String text;
    private final String key;
    private final List<ChatFormatting> formatting = new ArrayList<>();

    private Component(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /** literal */
    public static Component m_237113_(String text) {
        return new Component(text, null);
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(null, key);
    }

    /** empty */
    public static Component m_237119_() {
        return new Component("", null);
    }

    /** withStyle: adds a colour or style. */
    public Component m_130940_(ChatFormatting format) {
        formatting.add(format);
        return this;
    }

    /** Host only: installs the language lookup used by getString. */
    public static void setLanguage(Function<String, String> lookup) {
        language = lookup;
    }

    public List<ChatFormatting> getFormatting() {
        return formatting;
    }

    /** The plain text: the literal, or the translation of the key (the key itself when it has none). */
    public String getString() {
        if (key == null) {
            return text;
        }
        String translated = language.apply(key);
        return translated != null ? translated : key;
    }

    @Override
    public String toString() {
        return getString();
    }
}
