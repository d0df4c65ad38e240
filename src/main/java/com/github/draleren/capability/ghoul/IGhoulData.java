/*
 * Ghoul state plus experience and level operations, implemented by GhoulData and read by the HUD
 * overlay.
 */
package com.github.draleren.capability.ghoul;

public interface IGhoulData {

    GhoulState getCurrentState();
    void setCurrentState(GhoulState state);

    int getExp();
    int getLevel();
    void setLevel(int level);
    void setExp(int exp);

    void addExp(int exp);
    int requiredExp();

}
