// Plain stand-in for Minecraft: SpawnEggItem, an item that spawns a mob where it is used.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.context.UseOnContext;

public class SpawnEggItem extends Item {
    private final EntityType<?> defaultType;
    private final int backgroundColor;
    private final int highlightColor;

    public SpawnEggItem(EntityType<? extends Mob> type, int backgroundColor, int highlightColor, Item.Properties properties) {
        super(properties);
        this.defaultType = type;
        this.backgroundColor = backgroundColor;
        this.highlightColor = highlightColor;
    }

    /** getType: the type the egg spawns */
    public EntityType<?> m_43228_(CompoundTag tag) {
        return defaultType;
    }

    /** useOn: on the server, spawns its mob on top of the clicked block and uses up one egg */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        if (!(context.m_43725_() instanceof ServerLevel level)) {
            return InteractionResult.SUCCESS;
        }
        ItemStack stack = context.m_43722_();
        BlockPos pos = context.m_8083_().m_7494_();
        EntityType<?> type = m_43228_(stack.m_41783_());
        if (type.m_20592_(level, stack, context.m_43723_(), pos, MobSpawnType.SPAWN_EGG, false, false) != null) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }
}
