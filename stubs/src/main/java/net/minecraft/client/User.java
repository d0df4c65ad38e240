// Plain stand-in for Minecraft: User, the least the mod's calls need.
package net.minecraft.client;

/** The signed-in user. */
public class User {
    private final String name;

    public User(String name) {
        this.name = name;
    }

    /** getName */
    public String m_92546_() {
        return name;
    }
}
