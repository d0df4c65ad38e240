/*
 * Integer codes that the tentacle chain passes to each segment's setAttackAttribute.
 */
package com.github.draleren.entity.kagune;

public class AttackAttributes {
    public static final int PEACEFUL = 0;
    public static final int ALWAYS = 1;
    public static final int WHEN_ACCELERATED = 2;
}
