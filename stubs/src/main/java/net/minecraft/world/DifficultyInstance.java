// Plain stand-in for Minecraft: DifficultyInstance, the least the mod's calls need.
package net.minecraft.world;

/** The difficulty that applies at a place; here just the level's difficulty. */
public class DifficultyInstance {
    private final Difficulty base;

    public DifficultyInstance(Difficulty base) {
        this.base = base;
    }

    /** getDifficulty */
    public Difficulty m_19048_() {
        return base;
    }
}
