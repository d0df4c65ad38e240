// Plain stand-in for Minecraft: MobCategory, the least the mod's calls need.
package net.minecraft.world.entity;

/**
 * Only three of the game's mob categories exist here; the game also has ambient and water
 * categories.
 */
public enum MobCategory {
    MONSTER("monster", 70, false, false),
    CREATURE("creature", 10, true, true),
    MISC("misc", -1, true, true);

    private final String name;
    private final int max;
    private final boolean isFriendly;
    private final boolean isPersistent;

    MobCategory(String name, int max, boolean isFriendly, boolean isPersistent) {
        this.name = name;
        this.max = max;
        this.isFriendly = isFriendly;
        this.isPersistent = isPersistent;
    }

    public String m_21607_() {
        return name;
    }

    public int m_21608_() {
        return max;
    }

    public boolean m_21609_() {
        return isFriendly;
    }

    public boolean m_21610_() {
        return isPersistent;
    }
}
