package com.syvavel.ch.smartnewcountryside.u5b8cu5584u540du7247u4fe1u606f;

import java.util.List;

/**
 * Request body of updateUserInfo, built by u5b8cu5584u4e2au4ebau4fe1u606f. A null field is left out
 * and keeps its value on the server.
 */
public class PerfectInformationBean {
    private String userId;
    private String username;
    private String intro;
    private String via;
    private List<String> imgs;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setVia(String via) {
        this.via = via;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
}
