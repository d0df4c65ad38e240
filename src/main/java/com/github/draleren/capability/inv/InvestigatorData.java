/*
 * Tracks investigator experience with the same threshold table and level arithmetic as GhoulData,
 * but without a state.
 */
package com.github.draleren.capability.inv;

public class InvestigatorData implements IInvestigatorData{
    int exp = 0;
    int[] necExps = new int[] {0, 1, 11, 31, 61, 111, 211, 411, 711, 1211}; //Necessary experience
    @Override
    public int getExp() {
        return this.exp;
    }

    @Override
    public int getLevel() {
        int level = 1;
        // Walks thresholds while exp reaches them; exp of 1211 or more reaches every entry and
        // gives the top level, 10.
        for (int i = 0; i < necExps.length && exp >= necExps[i]; i++) {
            level = i + 1;
        }
        return level;
    }

    @Override
    public void setExp(int exp) {
        this.exp = exp;
    }
    @Override
    public void setLevel(int level){
        int index = Math.max(level - 1, 0);
        setExp(necExps[index]);
    }
    @Override
    public void addExp(int exp){
        this.exp = this.exp + exp;
    }
    @Override
    public int requiredExp(){
        int level = getLevel();
        if(level >= 10){
            return 0;
        }
        // necExps[level] is the next level's threshold, e.g. 0 exp is level 1 and needs 1 - 0 = 1.
        return necExps[level] - exp;
    }
}
