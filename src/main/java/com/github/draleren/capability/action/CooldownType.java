package com.github.draleren.capability.action;

/**
 * Names are used as NBT keys, so renaming a constant drops its saved value.
 */
public enum CooldownType {
    ATTACK,      // 일반/특수 공격 공용 쿨타임
    DODGE,
    ACTION_LOCK  // 액션 끝을 위해
}
