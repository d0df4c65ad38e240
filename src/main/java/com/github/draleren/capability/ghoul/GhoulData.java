/*
 * Keeps a ghoul's state and experience; the level is not stored but derived from the necExps
 * threshold table.
 */
package com.github.draleren.capability.ghoul;

public class GhoulData implements IGhoulData {
    GhoulState currentState = GhoulState.INACTIVE;
    int exp = 0;
    int[] necExps = new int[] {0, 1, 11, 31, 61, 111, 211, 411, 711, 1211}; //Necessary experience

    @Override
    public GhoulState getCurrentState() {
        return this.currentState;
    }

    @Override
    public void setCurrentState(GhoulState state) {
        this.currentState = state;
    }

    @Override
    public int getExp() {
        return this.exp;
    }

    @Override
    public int getLevel() {
        int level = 1;
        // Level is one plus the last index whose threshold exp reaches, e.g. exp 40 passes 0, 1,
        // 11 and 31 but not 61, giving level 4; negative exp stops at once and stays level 1.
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
        // Sets exp to the level's starting threshold, e.g. level 3 gives 11; levels of 1 or less
        // give 0.
        int index = Math.max(level - 1, 0);
        setExp(necExps[index]);
    }

    @Override
    public void addExp(int exp){
        this.exp += exp;
    }

    @Override
    public int requiredExp(){
        // necExps[level] is the next level's threshold, so level 4 with 40 exp needs 61 - 40 = 21;
        // level 10 has no next entry and returns 0.
        int level = getLevel();
        if(level >= 10){
            return 0;
        }
        return necExps[level] - exp;
    }
}
