/*
 * Experience and level operations for investigators, with no state enum.
 */
package com.github.draleren.capability.inv;

public interface IInvestigatorData {
    int getExp();
    int getLevel();
    void setLevel(int level);
    void setExp(int exp);
    void addExp(int exp);
    int requiredExp();

}
