package com.syvavel.ch.smartnewcountryside.entity;

import java.util.List;

/**
 * One page of 全城热恋 profiles from getAllFeverList and getMyLoveList; totalPage is text.
 */
public class LoveEntity {
    private String totalPage;
    private List<ListBean> list;

    public String getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One profile. sex "1" is male; webUrl is the detail page without its query.
     */
    public static class ListBean {
        private String imageUrl;
        private String sex;
        private String name;
        private String age;
        private String interest;
        private String webUrl;
        private String id;

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSex() {
            return sex;
        }

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getInterest() {
            return interest;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public String getId() {
            return id;
        }
    }
}
