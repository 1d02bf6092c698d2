/*
 * Holds one vehicle option as string Id, Length, Type and Weight fields, plus an isChecked
 * selection flag.
 */
package com.syvavel.ch.smartnewcountryside.entity;

public class CarEntity {
    /**
     * Field names start with capitals to match keys such as Length in the sample data in
     * VehicleInformationEntity.
     */
    private String Id;
    private String Length;
    private String Type;
    private String Weight;
    /**
     * Starts false; the getter is isChecked and the setter is setChecked, following the boolean
     * accessor naming style.
     */
    private boolean isChecked;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getLength() {
        return Length;
    }

    public void setLength(String length) {
        Length = length;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getWeight() {
        return Weight;
    }

    public void setWeight(String weight) {
        Weight = weight;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
