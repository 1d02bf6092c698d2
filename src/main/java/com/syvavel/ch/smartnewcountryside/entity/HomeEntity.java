/*
 * Groups the data for one home page response: a flag2 string, a total page count held as text, and
 * four lists for navigation categories, ads, categories and recommended goods. Every field starts
 * null and changes only through its setter.
 */
package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

public class HomeEntity {
    /**
     * flag2(必传) 返回 旬比例
     */
    private String flag2;
    /**
     *  总页数
     */
    private String totalPage;
    /**
     * 导航分类列表
     */
    private List<ClassifyEntity>    countryList;
    /**
     * 广告列表
     */
    private List<AdvertisingEntity> adList;
    /**
     * 分类列表
     */
    private List<ClassifyEntity>    categoryList;
    /**
     * 推荐列表
     */
    private List<GoodsEntity>   recommendList;

    public String getFlag2() {
        return flag2;
    }

    public void setFlag2(String flag2) {
        this.flag2 = flag2;
    }

    /**
     * The total page count is a String, so callers must parse it before comparing it with a
     * numeric page index.
     */
    public String getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(String totalPage) {
        this.totalPage = totalPage;
    }

    /**
     * countryList and categoryList share the ClassifyEntity element type, so only the accessor
     * used tells them apart.
     */
    public List<ClassifyEntity> getCountryList() {
        return countryList;
    }

    public void setCountryList(List<ClassifyEntity> countryList) {
        this.countryList = countryList;
    }

    public List<AdvertisingEntity> getAdList() {
        return adList;
    }

    public void setAdList(List<AdvertisingEntity> adList) {
        this.adList = adList;
    }

    public List<ClassifyEntity> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<ClassifyEntity> categoryList) {
        this.categoryList = categoryList;
    }

    public List<GoodsEntity> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<GoodsEntity> recommendList) {
        this.recommendList = recommendList;
    }
}
