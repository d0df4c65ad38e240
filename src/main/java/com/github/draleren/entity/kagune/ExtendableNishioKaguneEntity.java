/*
 * Runs a tentacle weapon built from 27 linked fragment entities: a trunk of fragments 0–20 and two
 * three-fragment branches, 21–23 and 24–26, both attached to fragment 20. createTip spawns the
 * chain and records each fragment's UUID. getKaguneList later turns those UUIDs back into live
 * entities, and the attacks and the tick both call it until fragment 26 is found and initialized.
 * normalAttack or specialAttack arms the fragments and sets a flag, and each tick then grows,
 * holds and shrinks the chain, up to four steps at a time. The UUIDs, damage values and attack
 * progress go into NBT, so an attack in progress survives a save.
 */
package com.github.draleren.entity.kagune;

import com.github.draleren.init.EntityInit;
import com.github.draleren.util.NishioKaguneUtils;
import com.github.draleren.util.RCUtils;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class ExtendableNishioKaguneEntity extends NishioKaguneEntity {

	/**
	 * Fragment count. Fragments 0–19 start hidden at scale 0, and fragments 20 onward start at
	 * scale 0.3.
	 */
	private final int kaguneSize = 27;
	private float normalDamage = 7.0F;
	private float normalKnockback = 0.15F;
	private float specialDamage = 1.5F;
	private float specialKnockback = 0.15F;
	/**
	 * UUID of each fragment by index, filled by createTip or by loading NBT. A set slot 26 is
	 * treated as the sign that the chain is complete.
	 */
	UUID[] kaguneUUID = new UUID[kaguneSize];

	/**
	 * The fragment list is written only when slot 26 is filled, so a chain that is not yet built
	 * is not saved. The attack flags, count, shrinking and turningPoint are saved as well, so a
	 * reload resumes in the middle of a phase.
	 */
	@Override
	protected void m_7380_(@NotNull CompoundTag compound) {
		super.m_7380_(compound);
		if (this.kaguneUUID[this.kaguneSize - 1] != null) {
			ListTag list = new ListTag();
			for (UUID uuid : this.kaguneUUID) {
				CompoundTag u = new CompoundTag();
				u.m_128362_("UUID", uuid);
				list.add(u);
			}
			compound.m_128365_("KaguneUUID", list);
		}
		compound.m_128350_("NormalDamage", this.normalDamage);
		compound.m_128350_("NormalKnockback", this.normalKnockback);
		compound.m_128350_("SpecialDamage", this.specialDamage);
		compound.m_128350_("SpecialKnockback", this.specialKnockback);
		compound.m_128379_("NormalAttacking", this.normalAttacking);
		compound.m_128379_("SpecialAttacking", this.specialAttacking);
		compound.m_128405_("Count", this.count);
		compound.m_128379_("Shrinking", this.shrinking);
		compound.m_128405_("TurningPoint", this.turningPoint);
	}

	/**
	 * Each field is read only if its key is present, so missing keys keep their defaults. Each
	 * compound entry is read for index 0–26, and a slot whose compound has no UUID keeps its
	 * value. The kagune array is left empty here, and the next tick rebinds it from these UUIDs.
	 */
	@Override
	protected void m_7378_(@NotNull CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("KaguneUUID")) {
			ListTag list = compound.m_128437_("KaguneUUID", 10);
			for (int i = 0; i < this.kaguneSize; i++) {
				CompoundTag u = list.m_128728_(i);
				if (u.m_128403_("UUID"))
					this.kaguneUUID[i] = u.m_128342_("UUID");
			}
		}
		if (compound.m_128441_("NormalDamage"))
			this.normalDamage = compound.m_128457_("NormalDamage");
		if (compound.m_128441_("NormalKnockback"))
			this.normalKnockback = compound.m_128457_("NormalKnockback");
		if (compound.m_128441_("SpecialDamage"))
			this.specialDamage = compound.m_128457_("SpecialDamage");
		if (compound.m_128441_("SpecialKnockback"))
			this.specialKnockback = compound.m_128457_("SpecialKnockback");
		if (compound.m_128441_("NormalAttacking"))
			this.normalAttacking = compound.m_128471_("NormalAttacking");
		if (compound.m_128441_("SpecialAttacking"))
			this.specialAttacking = compound.m_128471_("SpecialAttacking");
		if (compound.m_128441_("Count"))
			this.count = compound.m_128451_("Count");
		if (compound.m_128441_("Shrinking"))
			this.shrinking = compound.m_128471_("Shrinking");
		if (compound.m_128441_("TurningPoint"))
			this.turningPoint = compound.m_128451_("TurningPoint");
	}

	public float getNormalDamage() {
		return this.normalDamage;
	}

	public void setNormalDamage(float normalDamage) {
		this.normalDamage = normalDamage;
	}

	public float getNormalKnockback() {
		return this.normalKnockback;
	}

	public void setNormalKnockback(float normalKnockback) {
		this.normalKnockback = normalKnockback;
	}

	public boolean isSpecialAttacking() {
		return this.specialAttacking;
	}

	public void setSpecialAttacking(boolean specialAttacking) {
		this.specialAttacking = specialAttacking;
	}

	public float getSpecialDamage() {
		return this.specialDamage;
	}

	public void setSpecialDamage(float specialDamage) {
		this.specialDamage = specialDamage;
	}

	public float getSpecialKnockback() {
		return this.specialKnockback;
	}

	public void setSpecialKnockback(float specialKnockback) {
		this.specialKnockback = specialKnockback;
	}

	public boolean isNormalAttacking() {
		return this.normalAttacking;
	}

	public void setNormalAttacking(boolean normalAttacking) {
		this.normalAttacking = normalAttacking;
	}

    /**
     * Live fragment entities, indexed like kaguneUUID. After loading it stays empty until
     * getKaguneList resolves the entries.
     */
    NishioKaguneEntity[] kagune = new NishioKaguneEntity[this.kaguneSize];

	private boolean normalAttacking = false;
	private boolean specialAttacking = false;

	public ExtendableNishioKaguneEntity(EntityType<?> entityType, Level level) {
		super(entityType, level);
	}

	/**
	 * Does nothing without an owner or off the server. Each index gets the LL type, except 21/24
	 * (L), 22/25 (M) and 23/26 (S), so each branch tapers from large to small. If a type fails to
	 * create, the fragment is skipped, its UUID slot stays null and previous does not change.
	 */
	public void createTip() {
		if (this.getOwner() == null || !(this.m_9236_() instanceof ServerLevel serverLevel))
			return;
		NishioKaguneEntity previous = this;
		NishioKaguneEntity junction = this;
		for (int i = 0; i < this.kaguneSize; i++) {
			NishioKaguneEntity kaguneFragment = EntityInit.NISHIO_KAGUNE_LL_ENTITY.get().m_20615_(this.m_9236_());
			if (i == 21 || i == 24)
				kaguneFragment = EntityInit.NISHIO_KAGUNE_L_ENTITY.get().m_20615_(m_9236_());
			if (i == 22 || i == 25)
				kaguneFragment = EntityInit.NISHIO_KAGUNE_M_ENTITY.get().m_20615_(m_9236_());
			if (i == 23 || i == 26)
				kaguneFragment = EntityInit.NISHIO_KAGUNE_S_ENTITY.get().m_20615_(m_9236_());
			if (kaguneFragment == null)
				continue;
			kaguneFragment.setScale(0.0F);
			if (i >= 20)
				kaguneFragment.setScale(0.3f);
			// Only the first fragment of each branch is turned, by +π/4 and −π/4, so the two
			// branches split apart.
			float yaw = 0;
			if (i == 21)
				yaw = (float) Math.PI / 4.0F;
			if (i == 24)
				yaw = -((float) Math.PI) / 4.0F;
			// Trunk fragments 0–19 start with m_6842_(true) and scale 0, and the attacks reveal
			// them one by one.
			if (i < 20) {
				kaguneFragment.m_6842_(true);
			}
			// fragment 24 starts a second branch from the junction at fragment 20
			previous = NishioKaguneUtils.createFragment(kaguneFragment, serverLevel, this.getOwner(),
					i == 24 ? junction : previous, yaw, 0.0F, true, true, false);
			// Keeping fragment 20 lets index 24 attach to it rather than to 23, so the second
			// branch does not extend the first.
			if (i == 20) {
				junction = previous;
			}
			this.kaguneUUID[i] = previous.m_20148_();
			// setRunVariables gets the creation yaw turned by π, so 0 becomes π and π/4 becomes
			// 5π/4.
			previous.setRunVariables(false, 0, true, true, true, yaw + (float) Math.PI, 0);
		}
	}

	/**
	 * Ignored on the client, without an owner, before the chain resolves, or while either attack
	 * runs. So attacks never overlap, and RC is spent only when an attack actually starts.
	 * Fragments 0–19 get attribute 2 and fragments 20–26 get attribute 1, all with the normal
	 * damage and knockback. The tick then drives the motion.
	 */
	public void normalAttack() {
		LivingEntity owner = this.getOwner();
		if (owner == null || m_9236_().f_46443_)
			return;
		if (this.kagune[this.kaguneSize - 1] == null || !this.kagune[this.kaguneSize - 1].isInitialized())
			getKaguneList();
		if (this.kagune[this.kaguneSize - 1] != null && this.kagune[this.kaguneSize - 1].isInitialized()) {
			if (this.isNormalAttacking() || this.isSpecialAttacking())
				return;
			this.normalAttacking = true;
			this.count = 0;
			for (int i = 0; i < this.kaguneSize; i++) {
				if (i < 20) {
					this.kagune[i].setAttackAttribute(2);
					this.kagune[i].setAttackDamage(this.normalDamage);
					this.kagune[i].setKnockback(this.normalKnockback);
				} else {
					this.kagune[i].setAttackAttribute(1);
					this.kagune[i].setAttackDamage(this.normalDamage);
					this.kagune[i].setKnockback(this.normalKnockback);
				}
			}
			RCUtils.consumeRC(owner, 20);
		}
	}

	/**
	 * Uses the same checks as normalAttack, but the split falls at 18. Fragments 18–26 take the
	 * special damage and knockback with attribute 1, ride on fragment 20 and can catch. Fragments
	 * 0–17 keep the normal values. With the defaults, the catching part deals 1.5 damage instead
	 * of 7.0.
	 */
	public void specialAttack() {
		LivingEntity owner = this.getOwner();
		if (owner == null || m_9236_().f_46443_)
			return;
		if (this.kagune[this.kaguneSize - 1] == null || !this.kagune[this.kaguneSize - 1].isInitialized())
			getKaguneList();
		if (this.kagune[this.kaguneSize - 1] != null && this.kagune[this.kaguneSize - 1].isInitialized()) {
			if (this.isNormalAttacking() || this.isSpecialAttacking())
				return;
			this.specialAttacking = true;
			this.count = 0;
			for (int i = 0; i < this.kaguneSize; i++) {
				if (i < 18) {
					this.kagune[i].setAttackAttribute(2);
					this.kagune[i].setAttackDamage(this.normalDamage);
					this.kagune[i].setKnockback(this.normalKnockback);
				} else {
					this.kagune[i].setAttackAttribute(1);
					this.kagune[i].setAttackDamage(this.specialDamage);
					this.kagune[i].setKnockback(this.specialKnockback);
				}
				if (18 <= i) {
					this.kagune[i].setRideOn(this.kagune[20]);
					this.kagune[i].setDoCatch(true);
				}
			}
			RCUtils.consumeRC(owner, 20);
		}
	}

    /**
     * Progress state shared by both attacks: count is the step within the current phase, and
     * turningPoint is the trunk index that shrinking starts from.
     */
    private boolean shrinking = false;
	private int count = 0;
    private int turningPoint = 19;
    /**
     * The attack state machine runs only on the server, while super.m_8119_ runs on both sides.
     * The prev_count <= count check ends a tick's loop as soon as a phase change resets count to
     * 0. Example: if count is 98 at the start of a tick, steps 98 and 99 run, the switch to
     * shrinking sets count to 0, and the loop stops after two steps.
     */
    @Override
    public void m_8119_() {
    	if (!this.m_9236_().f_46443_) {
			if (this.kagune[this.kaguneSize - 1] == null || !this.kagune[this.kaguneSize - 1].isInitialized())
				getKaguneList();
			if (this.kagune[this.kaguneSize - 1] != null && this.kagune[this.kaguneSize - 1].isInitialized())
				if (this.normalAttacking && !this.specialAttacking) {
					// advance up to four fragments per tick
					int prev_count = this.count;
					// Growth steps 0–26 reveal fragments in order. For example, the first tick
					// handles 0, 1, 2 and 3, and marks 3 with setDelay(true) because (3+1) % 4 ==
					// 0. count rises even while a tip is in a wall. Steps 27–99 change nothing, so
					// the chain stays extended until step 100, which is 25 ticks after the start.
					while (this.count < prev_count + 4 && prev_count <= this.count && this.normalAttacking) {
						if (!this.shrinking) {
							if (this.count < this.kaguneSize && !isInWallIncludingSlice(this.kagune[23])
									&& !isInWallIncludingSlice(this.kagune[this.kaguneSize - 1])) {
								this.kagune[this.count].setScale(0.3f);
								this.kagune[this.count].m_6083_();
								this.kagune[this.count].m_6842_(false);
						if ((this.count + 1) % 4 == 0)
							this.kagune[this.count].setDelay(true);
							}
						} else {
							// Shrinking hides trunk fragments from 19 down to 0, the reverse of
							// growth, and clears their delay flag. The branches are not rescaled
							// and stay at 0.3.
							this.kagune[this.turningPoint - this.count].setScale(0.0f);
							this.kagune[this.turningPoint - this.count].m_6083_();
							this.kagune[this.turningPoint - this.count].setDelay(false);
							this.kagune[this.turningPoint - this.count].m_6842_(true);
						}
						this.count++;
						// At step 100 the branch fragments switch to attribute 2 for the
						// retraction.
						if (!this.shrinking && this.count >= 100) {
							this.shrinking = true;
							this.turningPoint = 19;
							this.count = 0;
							for (int j = 20; j < this.kaguneSize; j++) {
								this.kagune[j].setAttackAttribute(2);
							}
						} else if (this.shrinking && this.count >= this.turningPoint + 1) {
							// Shrinking ends after turningPoint + 1 = 20 steps, one for each trunk
							// fragment 0–19, which takes five ticks. Then all 27 fragments are
							// reset to attribute 0 with zero damage and knockback.
							this.shrinking = false;
							this.count = 0;
							this.setNormalAttacking(false);
							for (int j = 0; j < this.kaguneSize; j++) {
								this.kagune[j].setAttackAttribute(0);
								this.kagune[j].setAttackDamage(0.0F);
								this.kagune[j].setKnockback(0.0f);
							}
						}
					}
				} else if (this.specialAttacking && !this.normalAttacking) {
					int prev_count = this.count;
					while (this.count < prev_count + 4 && prev_count <= this.count && this.specialAttacking) {
						if (!this.shrinking) {
					// Only the trunk grows here, since the branches already have scale 0.3 from
					// creation. While a tip (23 or 26) is in a wall, growth pauses as in the
					// normal attack.
					if (this.count < 20 && !isInWallIncludingSlice(this.kagune[23])
							&& !isInWallIncludingSlice(this.kagune[this.kaguneSize - 1])) {
								this.kagune[this.count].setScale(0.3f);
								this.kagune[this.count].m_6083_();
								this.kagune[this.count].m_6842_(false);
								if ((this.count + 1) % 4 == 0)
									this.kagune[this.count].setDelay(true);
							}
						} else {
							if (this.count < 20) {
						// Uses 19 directly, the value turningPoint holds, so special shrinking
						// follows the same order as normal shrinking.
						this.kagune[19 - this.count].setScale(0.0f);
						this.kagune[19 - this.count].m_6083_();
						this.kagune[19 - this.count].setDelay(false);
						this.kagune[19 - this.count].m_6842_(true);
							}
						}
						this.count++;
						if (!this.shrinking && this.count >= 100) {
							this.shrinking = true;
							this.turningPoint = 19;
							this.count = 0;
					// release caught entities and fling them along the owner's look direction
					for (Entity passenger : this.kagune[20].m_20197_()) {
						if (passenger instanceof LivingEntity) {
							passenger.m_19877_();
											LivingEntity owner = this.getOwner();
											// With no owner, the direction falls back to
											// Vec3.f_82478_. The factor is ten times the m_82553_
											// of the passenger's motion after m_82542_(1.0, 0.0,
											// 1.0).
											passenger.m_20256_((owner != null ? owner.m_20154_().m_82541_() : Vec3.f_82478_)
													.m_82490_(passenger.m_20184_().m_82542_(1.0, 0.0, 1.0).m_82553_() * 10.0));
								}
							}
							// The branches stop catching and take the normal damage for the
							// retraction, but keep the special knockback.
							for (int j = 20; j < this.kaguneSize; j++) {
								this.kagune[j].setAttackAttribute(2);
					this.kagune[j].setAttackDamage(this.normalDamage);
					this.kagune[j].setDoCatch(false);
							}
						} else if (this.shrinking && this.count >= this.turningPoint + 1) {
								// Ends like the normal attack, after 20 shrink steps, by zeroing
								// every fragment.
								this.shrinking = false;
								this.count = 0;
								this.setSpecialAttacking(false);
								for (int j = 0; j < this.kaguneSize; j++) {
									this.kagune[j].setAttackAttribute(0);
									this.kagune[j].setAttackDamage(0.0F);
									this.kagune[j].setKnockback(0.0F);
								}
							}
						}
					}
				}
			super.m_8119_();
	}

    /**
     * Runs only on a ServerLevel. Both attacks wait until this has filled slot 26 with an
     * initialized fragment.
     */
    private void getKaguneList() {
		if (m_9236_() instanceof ServerLevel serverLevel)
			for (int i = 0; i < this.kaguneSize; i++) {
				// Entities that are not found leave their slot unchanged, so the readiness check
				// retries on later calls. A slot still empty ends the lookup, so the last slot is
				// filled only once all the others are.
				Entity entity = serverLevel.m_8791_(this.kaguneUUID[i]);
				if (entity instanceof NishioKaguneEntity k) {
					this.kagune[i] = k;
				} else if (this.kagune[i] == null)
					return;
			}
	}
}
