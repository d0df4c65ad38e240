// Plain stand-in for Minecraft: AbstractClientPlayer, the least the mod's calls need.
package net.minecraft.client.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;

/** A player on the client. No skins are downloaded here, so every player wears the default skin. */
public abstract class AbstractClientPlayer extends Player {
    private static final ResourceLocation DEFAULT_SKIN =
            ResourceLocation.fromNamespaceAndPath("minecraft", "textures/entity/player/wide/steve.png");

    public AbstractClientPlayer(ClientLevel level, GameProfile profile) {
        super(level, new BlockPos(0, 0, 0), 0.0F, profile);
    }

    /** getSkinTextureLocation */
    public ResourceLocation m_108560_() {
        return DEFAULT_SKIN;
    }

    /** getModelName: "default" (wide arms) for the default skin. */
    public String m_108564_() {
        return "default";
    }
}
