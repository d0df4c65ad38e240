/*
 * Current and maximum RC amounts, with setting and adding to the current value.
 */
package com.github.draleren.capability.rc;

public interface IRCData {
    void setMaxRC(int value);
    int getMaxRC();
    int getRC();
    void setRC(int value);
    void addRC(int value);
}
