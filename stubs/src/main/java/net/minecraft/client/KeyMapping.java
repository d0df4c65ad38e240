// Plain stand-in for Minecraft: KeyMapping, the least the mod's calls need.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.client.settings.IKeyConflictContext;
import net.minecraftforge.client.settings.KeyConflictContext;

/** A named binding of a key; counts clicks and keeps whether it is held. */
public class KeyMapping {
    private static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private static final Map<InputConstants.Key, List<KeyMapping>> MAP = new HashMap<>();

    private final String name;
    private final String category;
    private final InputConstants.Key key;
    private final IKeyConflictContext conflictContext;
    private boolean isDown;
    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {
        this(name, KeyConflictContext.UNIVERSAL, type.m_84895_(keyCode), category);
    }

    public KeyMapping(String name, IKeyConflictContext conflictContext, InputConstants.Key key, String category) {
        this.name = name;
        this.category = category;
        this.key = key;
        this.conflictContext = conflictContext;
        ALL.put(name, this);
        MAP.computeIfAbsent(key, k -> new ArrayList<>()).add(this);
    }

    /** click: a press of the key counts one click on every mapping bound to it. */
    public static void m_90835_(InputConstants.Key key) {
        for (KeyMapping mapping : MAP.getOrDefault(key, List.of())) {
            if (mapping.conflictContext.isActive()) {
                mapping.clickCount++;
            }
        }
    }

    /** set: the key is held down or released. */
    public static void m_90837_(InputConstants.Key key, boolean down) {
        for (KeyMapping mapping : MAP.getOrDefault(key, List.of())) {
            mapping.m_7249_(down);
        }
    }

    /** Host: every mapping made so far, by name. */
    public static Map<String, KeyMapping> all() {
        return ALL;
    }

    /** consumeClick: true once per counted click. */
    public boolean m_90859_() {
        if (clickCount == 0) {
            return false;
        }
        clickCount--;
        return true;
    }

    /** isDown: held, and its context active. */
    public boolean m_90857_() {
        return isDown && conflictContext.isActive();
    }

    /** setDown */
    public void m_7249_(boolean down) {
        isDown = down;
    }

    /** getName */
    public String m_90860_() {
        return name;
    }

    public InputConstants.Key getKey() {
        return key;
    }

    @Override
    public String toString() {
        return name + "=" + key;
    }
}
