/*
 * Registers, on the mod event bus, the spawn placement rule and the default attribute set for each
 * of the mod's seventeen custom mob types. Both handlers read the same entity types from
 * EntityInit, so those types must already be registered when these events fire. Spawn checks and
 * attributes come from shared base classes. Named ghouls use AbstractGhoulEntity for both, and
 * investigators use AbstractInvestigatorEntity for both. Villager ghouls pair the ghoul spawn
 * check with AbstractVillagerGhoulEntity attributes. A new type needs an entry in both methods to
 * spawn naturally and to have attributes.
 */
package com.github.draleren.event;

import com.github.draleren.entity.ghoul.AbstractGhoulEntity;
import com.github.draleren.entity.ghoul.villager.AbstractVillagerGhoulEntity;
import com.github.draleren.entity.investigator.AbstractInvestigatorEntity;
import com.github.draleren.init.EntityInit;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The MOD bus carries registration-time events such as the two handled here. The modid ties this
 * class to the mod whose bus it joins.
 */
@Mod.EventBusSubscriber(modid = "tokyoghoulmod", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEvents {

    /**
     * Every registration uses ground placement on the WORLD_SURFACE heightmap and differs only in
     * the entity type and the predicate. Operation.OR joins each predicate with any predicate
     * already registered for that type, so a spawn passes if either check passes. With no earlier
     * predicate, this check stands alone.
     */
    @SubscribeEvent
    public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
        // The raw EntityType cast drops the type argument, so a predicate declared on the base
        // class can be passed for each specific entity type without the compiler matching the two.
        event.register((EntityType) EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.KIRISHIMA_GHOUL_A_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        // KANEKI_GHOUL_3 is the only type using the neutral ghoul check; the other thirteen ghoul
        // types, villager ghouls included, use the hostile one.
        event.register((EntityType) EntityInit.KANEKI_GHOUL_3_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkNeutralGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.KANEKI_GHOUL_4_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.NISHIO_GHOUL_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.TSUKIYAMA_GHOUL_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        // Villager ghouls spawn under the ghoul base class's hostile check, even though their
        // attributes come from the villager ghoul class in the method below.
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractGhoulEntity::checkHostileGhoulSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        // The three investigator types share one predicate from AbstractInvestigatorEntity.
        event.register((EntityType) EntityInit.AMON_INVESTIGATOR_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractInvestigatorEntity::checkInvestigatorSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.MADO_INVESTIGATOR_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractInvestigatorEntity::checkInvestigatorSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
        event.register((EntityType) EntityInit.DOUJIMA_VILLAGER_INVESTIGATOR_ENTITY.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.WORLD_SURFACE, AbstractInvestigatorEntity::checkInvestigatorSpawnRules, SpawnPlacementRegisterEvent.Operation.OR);
    }

    /**
     * Supplies default attributes for the same seventeen types registered above, listed in a
     * different order. The game needs a default attribute map to create a living entity, so a type
     * added to one method belongs in the other as well.
     */
    @SubscribeEvent
    public static void registerEntityAttribute(EntityAttributeCreationEvent event) {
        // Each put calls createAttributes anew and finishes the result with m_22265_ before
        // handing it to the event.
        event.put(EntityInit.AMON_INVESTIGATOR_ENTITY.get(), AbstractInvestigatorEntity.createAttributes().m_22265_());
        event.put(EntityInit.MADO_INVESTIGATOR_ENTITY.get(), AbstractInvestigatorEntity.createAttributes().m_22265_());
        event.put(EntityInit.DOUJIMA_VILLAGER_INVESTIGATOR_ENTITY.get(), AbstractInvestigatorEntity.createAttributes().m_22265_());
        event.put(EntityInit.KANEKI_GHOUL_4_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.KANEKI_GHOUL_3_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.NISHIO_GHOUL_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.KIRISHIMA_GHOUL_T_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.KIRISHIMA_GHOUL_A_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.TSUKIYAMA_GHOUL_ENTITY.get(), AbstractGhoulEntity.createAttributes().m_22265_());
        // Villager ghouls take their attributes from AbstractVillagerGhoulEntity, while the named
        // ghouls above use AbstractGhoulEntity.
        event.put(EntityInit.VILLAGER_GHOUL_C_UKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_B_UKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_C_KOUKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_B_KOUKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_C_RINKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_B_RINKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_C_BIKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
        event.put(EntityInit.VILLAGER_GHOUL_B_BIKAKU_ENTITY.get(), AbstractVillagerGhoulEntity.createAttributes().m_22265_());
    }
}
