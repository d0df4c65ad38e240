/*
 * Ghoul modes; GhoulData starts INACTIVE and the provider saves them by name.
 */
package com.github.draleren.capability.ghoul;

public enum GhoulState {
    ACTIVE,
    INACTIVE,
    DISGUISE
}
