/*
 * Actions a ghoul can perform; ActionData starts at NONE.
 */
package com.github.draleren.capability.action;

public enum GhoulAction {
    NONE,
    NORMAL_ATTACK,
    SPECIAL_ATTACK,
    RUSH_ATTACK,
    DODGE
}
