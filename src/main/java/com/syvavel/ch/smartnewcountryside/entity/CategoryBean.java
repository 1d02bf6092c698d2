package com.syvavel.ch.smartnewcountryside.entity;

/**
 * The category the picker hands back to 发布供应 through MyApplication;
 * flag names the screen that asked ("供应").
 */
public class CategoryBean {
    private String flag;
    private String categoryId;
    private String category;

    public String getFlag() {
        return flag;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategory() {
        return category;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
