/*
 * Per-entity action state: current action, busy flag, remaining and maximum ticks per
 * CooldownType, and remaining and maximum jumps; ActionData implements it.
 */
package com.github.draleren.capability.action;

public interface IActionData {
    GhoulAction getCurrentAction();
    void setCurrentAction(GhoulAction action);

    boolean isBusy();
    void setBusy(boolean busy);

    void setCooldown(CooldownType type, int ticks);
    boolean isOnCooldown(CooldownType type);
    int getCooldown(CooldownType type);
    void setMaxCooldown(CooldownType type, int ticks);
    int getMaxCooldown(CooldownType type);

    void tickCooldowns();
    void setRemainJump(int remainJump);
    int getRemainJump();
    void setMaxJump(int maxJump);
    int getMaxJump();
}
