/*
 * Handles world and player events on the server. Some naturally spawned animals are swapped for
 * villagers, and new players receive the guide book. The FIRST_TIME synced value survives death,
 * and the wandering trader gains buy and sell trades for kakuhou grades and RC cells. The login,
 * respawn and clone handlers share the persistent-data boolean "Already". Login gives the book
 * only while that flag is absent or false, and respawn and clone both keep it set, so a player who
 * has respawned is not given the book again.
 */
package com.github.draleren.event;

import com.github.draleren.init.ItemInit;
import com.github.draleren.util.TokyoGhoulUtils;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.entity.living.MobSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.WandererTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Subscribed on the Forge bus for both dists: every handler here runs on the server side.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ClientForgeEvents {

    /**
     * Replaces about 30% of animals spawned naturally or during chunk generation. The animal's
     * spawn is cancelled, and a villager is placed at the same position with the animal's
     * rotation. Any other spawn type is left alone.
     */
    @SubscribeEvent
    public static void replaceWithVillager(MobSpawnEvent.FinalizeSpawn event){
        System.out.println(event.getEntity() + " : " + event.getSpawnType());

        if (event.getEntity() instanceof Animal) {

            if(event.getSpawnType().equals(MobSpawnType.NATURAL) || event.getSpawnType().equals(MobSpawnType.CHUNK_GENERATION)){
                // nextFloat is uniform in [0, 1), so this check passes 30% of the time.
                if(new Random().nextFloat() < 0.3f){
                    event.setSpawnCancelled(true);

                    Level level = event.getLevel().m_6018_();
                    Villager villager = EntityType.f_20492_.m_20615_(level);
                    assert villager != null;
                    villager.m_7678_(event.getX(), event.getY(), event.getZ(), event.getEntity().m_146908_(), event.getEntity().m_146909_());
                    // Added through the event's level: during chunk generation that is the chunk's
                    // generation region, not the live level.
                    event.getLevel().m_7967_(villager);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onHajimeteLogin(PlayerEvent.PlayerLoggedInEvent event) {
        Player player = event.getEntity();
        CompoundTag p = player.getPersistentData();
        // True when the flag is missing or false, which marks a player who has not yet been given
        // the book.
        if (!p.m_128441_("Already") || !p.m_128471_("Already")) {
            if (ItemInit.TOKYOGHOUL_BOOK.getHolder().isPresent()) {
                player.m_150109_().m_36054_(new ItemStack(ItemInit.TOKYOGHOUL_BOOK.getHolder().get()));
                // The flag is set only when the book was actually given. If the item holder is
                // absent, the check repeats at every login.
                p.m_128379_("Already", true);
            }
        }
    }
    /**
     * Marks a respawned player as already served. Together with the copy in the clone handler,
     * this stops the login handler from granting the book again.
     */
    @SubscribeEvent
    public static void playerRespawn(PlayerEvent.PlayerRespawnEvent event) {
        event.getEntity().getPersistentData().m_128379_("Already", true);
    }

    @SubscribeEvent
    public static void saveDataAcrossDeath(PlayerEvent.Clone event){
        // Clone provides both the old and the new player objects. Copying the flag and the
        // FIRST_TIME value keeps them from falling back to defaults on the new entity. Each copy
        // is guarded by a check on the original, so a value the original lacks is not written as
        // false.
        if (event.getOriginal().getPersistentData().m_128441_("Already")) {
            event.getEntity().getPersistentData().m_128379_("Already", event.getOriginal().getPersistentData().m_128471_("Already"));
        }
        if (event.getOriginal().m_20088_().m_285897_(TokyoGhoulUtils.FIRST_TIME)) {
            event.getEntity().m_20088_().m_135381_(TokyoGhoulUtils.FIRST_TIME, event.getOriginal().m_20088_().m_135370_(TokyoGhoulUtils.FIRST_TIME));
        }
    }

    /**
     * Adds generic wandering-trader trades in pairs. In the first listing of each pair the player
     * hands in the mod item for Items.f_42616_; in the second the player buys the item back for
     * twice that count. For example, kakuhou C goes for 1 and costs 2, S goes for 16 and costs 32,
     * and each RC cell goes for 3 and costs 6. Every listing has 12 uses, 10 experience and a
     * price multiplier of 1.
     */
    @SubscribeEvent
    public static void addGhoulTrade(WandererTradesEvent event) {
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.KAKUHOU_C.get(),1),
                new ItemStack(Items.f_42616_, 1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 2),
                new ItemStack(ItemInit.KAKUHOU_C.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.KAKUHOU_B.get(),1),
                new ItemStack(Items.f_42616_, 4),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 8),
                new ItemStack(ItemInit.KAKUHOU_B.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.KAKUHOU_A.get(),1),
                new ItemStack(Items.f_42616_, 9),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 18),
                new ItemStack(ItemInit.KAKUHOU_A.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.KAKUHOU_S.get(),1),
                new ItemStack(Items.f_42616_, 16),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 32),
                new ItemStack(ItemInit.KAKUHOU_S.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.RED_RINKAKU_RC_CELL.get(),1),
                new ItemStack(Items.f_42616_, 3),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(ItemInit.RED_RINKAKU_RC_CELL.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.BLUE_BIKAKU_RC_CELL.get(),1),
                new ItemStack(Items.f_42616_, 3),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(ItemInit.BLUE_BIKAKU_RC_CELL.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.ORANGE_UKAKU_RC_CELL.get(),1),
                new ItemStack(Items.f_42616_, 3),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(ItemInit.ORANGE_UKAKU_RC_CELL.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.RED_UKAKU_RC_CELL.get(),1),
                new ItemStack(Items.f_42616_, 3),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(ItemInit.RED_UKAKU_RC_CELL.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.BLACK_UKAKU_RC_CELL.get(),1),
                new ItemStack(Items.f_42616_, 3),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(ItemInit.BLACK_UKAKU_RC_CELL.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.PURPLE_KOUKAKU_RC_CELL.get(),1),
                new ItemStack(Items.f_42616_, 3),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(ItemInit.PURPLE_KOUKAKU_RC_CELL.get(),1),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(ItemInit.RED_KOUKAKU_RC_CELL.get(),1),
                new ItemStack(Items.f_42616_, 3),12,10,1f));
        event.getGenericTrades().add(new BasicItemListing(
                new ItemStack(Items.f_42616_, 6),
                new ItemStack(ItemInit.RED_KOUKAKU_RC_CELL.get(),1),12,10,1f));
    }
}
