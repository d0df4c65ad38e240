/*
 * Gives vanilla villagers a hidden ghoul type and makes it shape their behaviour. A random type is
 * stored in synced entity data when the villager is built. On every tick, that type picks a ghoul
 * effect. The same value decides breeding: parents of mixed kinds have no child, and a child
 * inherits the ghoul type. It also decides whether lightning runs the villager's own handling. The
 * value is saved under "RcType" and read back after vanilla loading, with -1 meaning no ghoul type
 * throughout.
 */
package com.github.draleren.mixin;

import com.github.draleren.init.EffectInit;
import com.github.draleren.util.TokyoGhoulUtils;
import com.github.draleren.util.VillagerGhoulUtils;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.npc.AbstractVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(Villager.class)
public abstract class VillagerMixin extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {

    public VillagerMixin(EntityType<? extends AbstractVillager> pEntityType, Level pLevel) {
        super(pEntityType, pLevel);
    }

    @Inject(method = "defineSynchedData", at = @At("TAIL"))
    private void defineSynchedDataMixin(CallbackInfo ci) {
        // nextFloat is in [0, 1), and each branch below takes a slice 0.025 wide, so eight ghoul
        // types share the first 20% and 80% of villagers get -1; e.g. 0.06 fails 0.025 and 0.05
        // but passes 0.075, giving VILL_B_KOUKAKU.
        float random = new Random().nextFloat();

        if(random < 0.025) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_B_UKAKU);
        } else if(random < 0.05) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_C_UKAKU);
        } else if(random < 0.075) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_B_KOUKAKU);
        } else if(random < 0.1) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_C_KOUKAKU);
        } else if(random < 0.125) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_B_RINKAKU);
        } else if(random < 0.15) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_C_RINKAKU);
        } else if(random < 0.175) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_B_BIKAKU);
        } else if(random < 0.2) {
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, VillagerGhoulUtils.VILL_C_BIKAKU);
        } else {
            // -1 is the "not a ghoul" value that tickMixin, breeding and thunderHitMixin all test
            // against.
            this.m_20088_().m_135372_(TokyoGhoulUtils.VILLAGER_RC_TYPE, -1);
        }
    }

    @Inject(method = "tick", at = @At("HEAD"))
    private void tickMixin(CallbackInfo ci) {
        // The Disguise flag is rewritten every tick for every villager, whatever its type.
        this.getPersistentData().m_128379_("Disguise", true);
        // There is no default branch, so -1 or any unknown value adds no effect; the B and C
        // variants of each type share one effect.
        switch (this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE)){
            case VillagerGhoulUtils.VILL_B_UKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get());
            case VillagerGhoulUtils.VILL_C_UKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.KIRISHIMA_GHOUL_A_ACTIVE_EFFECT.get());
            case VillagerGhoulUtils.VILL_B_KOUKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get());
            case VillagerGhoulUtils.VILL_C_KOUKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.TSUKIYAMA_GHOUL_ACTIVE_EFFECT.get());
            case VillagerGhoulUtils.VILL_B_RINKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get());
            case VillagerGhoulUtils.VILL_C_RINKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.KANEKI_GHOUL_4_ACTIVE_EFFECT.get());
            case VillagerGhoulUtils.VILL_B_BIKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get());
            case VillagerGhoulUtils.VILL_C_BIKAKU -> TokyoGhoulUtils.addGhoulEffect(this, EffectInit.NISHIO_GHOUL_ACTIVE_EFFECT.get());
        }
    }

    /**
     * Every path below cancels, so the vanilla offspring code never runs for villagers.
     */
    @Inject(method = "getBreedOffspring(Lnet/minecraft/server/level/ServerLevel;Lnet/minecraft/world/entity/AgeableMob;)Lnet/minecraft/world/entity/npc/Villager;", at = @At("HEAD"), cancellable = true)
    private void getBreedOffspringMixin(ServerLevel pLevel, AgeableMob pOtherParent, CallbackInfoReturnable<Villager> cir) {
        if (pOtherParent instanceof Villager otherVillager) {
            // Exactly one parent being -1 means a ghoul and a human are breeding, which yields no
            // child.
            if (((this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1) && otherVillager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1)
                    || ((this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1) && (otherVillager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1))) {
                cir.setReturnValue(null);
                cir.cancel();
            } else {
                // roll picks the child's villager type: below 0.5 (half the time) from the biome
                // at this villager's position, 0.5 to 0.75 from this parent, and the rest from the
                // other parent.
                double roll = this.f_19796_.m_188500_();
                VillagerType villagerType;
                if (roll < 0.5D) {
                    villagerType = VillagerType.m_204073_(pLevel.m_204166_(this.m_20183_()));
                } else if (roll < 0.75D) {
                    villagerType = this.m_7141_().m_35560_();
                } else {
                    villagerType = otherVillager.m_7141_().m_35560_();
                }
                Villager villager = new Villager(EntityType.f_20492_, pLevel, villagerType);
                // The child's own construction already rolled a random ghoul type, so the
                // assignments below must override it.
                villager.m_6518_(pLevel, pLevel.m_6436_(villager.m_20183_()), MobSpawnType.BREEDING, null, null);
                // The mixed case was rejected above, so only the two matching cases remain. Two
                // ghoul parents pass on this parent's type, and two human parents force -1, so a
                // human pair never produces a random ghoul child.
                if ((this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1) && (otherVillager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1)) {
                    villager.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE));
                } else if ((this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1) && (otherVillager.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) == -1)) {
                    villager.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, -1);
                }
                cir.setReturnValue(villager);
                cir.cancel();
            }
        } else {
            // A partner that is not a Villager produces no child.
            cir.setReturnValue(null);
            cir.cancel();
        }
    }

    @Inject(method = "thunderHit", at = @At("HEAD"), cancellable = true)
    private void thunderHitMixin(ServerLevel pLevel, LightningBolt pLightning, CallbackInfo ci) {
        // Villagers with a ghoul type run only the AbstractVillager lightning handling and skip
        // Villager's own; -1 villagers fall through to the vanilla method.
        if (this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE) != -1) {
            super.m_8038_(pLevel, pLightning);
            ci.cancel();
        }
    }

    @Inject(method = "addAdditionalSaveData", at = @At("TAIL"))
    private void addAdditionalSaveDataMixin(CompoundTag pCompound, CallbackInfo ci) {
        if (this.m_20088_().m_285897_(TokyoGhoulUtils.VILLAGER_RC_TYPE)){
            // The key is written only when the entity-data check on VILLAGER_RC_TYPE succeeds.
            pCompound.m_128405_("RcType", this.m_20088_().m_135370_(TokyoGhoulUtils.VILLAGER_RC_TYPE));
        }

    }

    @Inject(method = "readAdditionalSaveData", at = @At("TAIL"))
    private void readAdditionalSaveDataMixin(CompoundTag pCompound, CallbackInfo ci) {
        // This runs after vanilla loading. When the tag has no RcType, the value rolled at
        // construction stays, so such a villager gets a fresh random type on each load.
        if (pCompound.m_128441_("RcType")) {
            this.m_20088_().m_135381_(TokyoGhoulUtils.VILLAGER_RC_TYPE, pCompound.m_128451_("RcType"));
        }
    }
}
