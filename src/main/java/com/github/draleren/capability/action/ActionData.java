/*
 * Keeps one entity's action state in plain fields and in two EnumMaps keyed by CooldownType.
 * Remaining cooldowns are seeded with 0 for every type and counted down by tickCooldowns. Maximum
 * cooldowns start empty and read as 0 through getOrDefault.
 */
package com.github.draleren.capability.action;

import java.util.EnumMap;

public class ActionData implements IActionData {
    private GhoulAction currentAction = GhoulAction.NONE;
    private boolean busy = false;

    /**
     * Remaining ticks per type; the constructor fills every key, and tickCooldowns relies on that
     * when it unboxes get(type).
     */
    private final EnumMap<CooldownType, Integer> cooldowns = new EnumMap<>(CooldownType.class);
    private final EnumMap<CooldownType, Integer> maxCooldowns = new EnumMap<>(CooldownType.class);
    private int remainJump = 0;
    private int maxJump = 0;

    public ActionData() {
        for (CooldownType type : CooldownType.values()) {
            cooldowns.put(type, 0);
        }
    }

    @Override
    public GhoulAction getCurrentAction() {
        return currentAction;
    }

    @Override
    public void setCurrentAction(GhoulAction action) {
        this.currentAction = action;
    }

    @Override
    public boolean isBusy() {
        return busy;
    }

    @Override
    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    @Override
    public void setCooldown(CooldownType type, int ticks) {
        cooldowns.put(type, ticks);
    }

    @Override
    public boolean isOnCooldown(CooldownType type) {
        // A type counts as on cooldown only while its remaining ticks are above zero.
        return cooldowns.getOrDefault(type, 0) > 0;
    }

    @Override
    public int getCooldown(CooldownType type) {
        return cooldowns.getOrDefault(type, 0);
    }

    @Override
    public void tickCooldowns() {
        for (CooldownType type : CooldownType.values()) {
            int value = cooldowns.get(type);
            // Each call lowers a positive value by one and leaves zero or negative values as they
            // are: 3 becomes 2, 1, then 0 over three calls and then stays 0.
            if (value > 0) {
                cooldowns.put(type, value - 1);
            }
        }
    }

    @Override
    public void setRemainJump(int remainJump) {
        this.remainJump = remainJump;
    }

    @Override
    public int getRemainJump() {
        return remainJump;
    }

    @Override
    public void setMaxJump(int maxJump) {
        this.maxJump = maxJump;
    }

    @Override
    public int getMaxJump() {
        return maxJump;
    }

    @Override
    public void setMaxCooldown(CooldownType type, int ticks) {
        maxCooldowns.put(type, ticks);
    }

    @Override
    public int getMaxCooldown(CooldownType type) {
        return maxCooldowns.getOrDefault(type, 0);
    }
}
