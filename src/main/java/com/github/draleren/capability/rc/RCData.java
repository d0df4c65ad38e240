/*
 * Holds an RC pool whose current value is kept between zero and a maximum that defaults to 2000,
 * plus a regeneration cooldown counter.
 */
package com.github.draleren.capability.rc;

public class RCData implements IRCData {
    private int maxRc = 2000;
    private int rc = 0;
    private int regenCooldown = 0;

    @Override
    public void setMaxRC(int value) {
        this.maxRc = value;
    }

    @Override
    public int getMaxRC() {
        return this.maxRc;
    }

    @Override
    public int getRC() {
        return this.rc;
    }

    @Override
    public void setRC(int value) {
        // Clamps into [0, maxRc]; with maxRc 2000, 2500 becomes 2000 and -5 becomes 0.
        this.rc = Math.max(Math.min(this.maxRc, value), 0);
    }

    @Override
    public void addRC(int value) {
        // Goes through setRC so additions clamp the same way.
        this.setRC(this.getRC() + value);
    }

    public int getCooldown() {
        return this.regenCooldown;
    }

    public void setCooldown(int value) {
        this.regenCooldown = value;
    }

}
