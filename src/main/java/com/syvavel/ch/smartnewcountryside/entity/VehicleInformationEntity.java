/*
 * Carries three option lists, for length, type and weight, each made of CarEntity items. In the
 * sample above, each entry carries only the key matching its list, such as Length in lengthList.
 * Readers of a list should therefore use only the matching CarEntity getter.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

public class VehicleInformationEntity {
    /**
     * lengthList : [{"Length":1},{"Length":2},{"Length":3},{"Length":4},{"Length":5},{"Length":6},{"Length":7},{"Length":8},{"Length":9},{"Length":10},{"Length":11},{"Length":12},{"Length":13},{"Length":14},{"Length":15},{"Length":16},{"Length":17},{"Length":18}]
     * typeList : [{"Type":1},{"Type":2},{"Type":3},{"Type":4},{"Type":5},{"Type":6},{"Type":7},{"Type":8},{"Type":9},{"Type":10},{"Type":11},{"Type":12},{"Type":13},{"Type":14},{"Type":15},{"Type":16},{"Type":17},{"Type":18}]
     * weightList : [{"Weight":1},{"Weight":2},{"Weight":3},{"Weight":4},{"Weight":5},{"Weight":6},{"Weight":7},{"Weight":8},{"Weight":9},{"Weight":10},{"Weight":11},{"Weight":12},{"Weight":13},{"Weight":14},{"Weight":15},{"Weight":16},{"Weight":17},{"Weight":18}]
     */

    private List<CarEntity> lengthList;
    /**
     * Shares the CarEntity type with the other two lists, but each item has its own isChecked
     * flag, so selection is tracked per item in each list.
     */
    private List<CarEntity> typeList;
    /**
     * Like the other lists, this is null until its setter runs, and its getter returns the stored
     * reference unchanged.
     */
    private List<CarEntity> weightList;

    public List<CarEntity> getLengthList() {
        return lengthList;
    }

    public void setLengthList(List<CarEntity> lengthList) {
        this.lengthList = lengthList;
    }

    public List<CarEntity> getTypeList() {
        return typeList;
    }

    public void setTypeList(List<CarEntity> typeList) {
        this.typeList = typeList;
    }

    public List<CarEntity> getWeightList() {
        return weightList;
    }

    public void setWeightList(List<CarEntity> weightList) {
        this.weightList = weightList;
    }

}
